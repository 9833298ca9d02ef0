/*
 * Holds a shared r1_2 built from three nulls, beside a settable static r1_2.
 */
package ui.state;

import androidx.appcompat.widget.r1_2;

public abstract class WidgetHolder {
    public static final r1_2 placeholder = new r1_2(null, null, null);

    public static r1_2 value;
}
