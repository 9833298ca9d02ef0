/*
 * Plain holder for the views of one camera row, with no behaviour of its own; every field stays
 * null until the code that builds the row assigns it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CamViewHolder {
        public LinearLayout layout;
        public View selectView;
        public View checkView;
        public TextView nameText;
        public TextView valueText;
        public TextView statusText;
        public TextView infoText;
        public ImageView leftIcon;
        public ImageView rightIcon;
    }
