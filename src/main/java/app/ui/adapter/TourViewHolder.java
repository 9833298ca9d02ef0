/*
 * Plain holder for one tour row's views; TourListClickListener shows or hides statusImage and
 * recolors stateText on it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TourViewHolder {
        public TextView nameText;
        public TextView stateText;
        public LinearLayout selectLayout;
        public View rootView;
        public LinearLayout layout;
        public ImageView statusImage;
    }
