/*
 * Plain holder for the views of one preset row in the tour editor (CamTourAdapter); every field
 * stays null until the adapter assigns it.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PresetTourViewHolder {
    public LinearLayout layout;
    public LinearLayout timeLayout;
    public LinearLayout tourSetLayout;
    public LinearLayout selectLayout;
    public ImageView editImage;
    public ImageView closeImage;
    public ImageView downImage;
    public ImageView upImage;
    public TextView numberText;
    public TextView idText;
    public TextView nameText;
    public TextView timeText;
    public TextView proText;
    public TextView groupText;
    public View lastLineView;
}
