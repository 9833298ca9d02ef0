/*
 * Plain holder for the views of one group row in GroupSetListAdapter; every field stays null until
 * the adapter assigns it.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GroupViewHolder {
    public LinearLayout layout;
    public LinearLayout infoLayout;
    public ImageView editImageView;
    public ImageView closeImageView;
    public TextView nameTextView;
    public TextView nameTextView2;
    public TextView groupTextView;
    public View lastLine;
}
