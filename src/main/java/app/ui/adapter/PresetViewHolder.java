/*
 * Plain holder for one preset row's views; PresetClickListener recolors stateText to mark the
 * highlighted row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PresetViewHolder {
        public TextView nameText;
        public TextView stateText;
        public LinearLayout selectLayout;
        public View rootView;
        public LinearLayout layout;
    }
