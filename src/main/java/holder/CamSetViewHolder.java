/*
 * Plain holder for the views of one camera row in the settings lists (CamSetListAdapter,
 * CamInGropAdapter); every field stays null until the adapter that builds the row assigns it.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CamSetViewHolder {
    public LinearLayout layout;
    public LinearLayout infoLayout;
    public ImageView choiceImageView;
    public ImageView editImageView;
    public ImageView closeImageView;
    public ImageView upImageView;
    public ImageView downImageView;
    public ImageView topImageView;
    public TextView nameTextView;
    public TextView nameTextView2;
    public TextView ipTextView;
    public TextView hardwareTextView;
    public TextView protocolTextView;
    public TextView groupTextView;
    public View lastLine;
}
