/*
 * Plain holder for the views of one seek-bar row, with no behaviour of its own; every field stays
 * null until the code that builds the row assigns it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

public final class RangeSeekBarHolder {
        public View rootView;
        public TextView titleText;
        public TextView minText;
        public TextView maxText;
        public RangeSeekBar seekBar;
        public ImageView icon;
        public LinearLayout container;
    }
