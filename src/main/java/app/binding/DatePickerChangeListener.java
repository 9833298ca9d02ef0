/*
 * Adapts a DatePicker date-change callback for bindings that track year, month and day as separate
 * values. It forwards the event to an optional listener, then notifies each part that has a
 * listener.
 */
package app.binding;

import android.widget.DatePicker;

import androidx.databinding.InverseBindingListener;

public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    /**
     * These fields are public and mutable with no constructor, so any of them may be left null;
     * each one is null-checked on its own in onDateChanged.
     */
    public DatePicker.OnDateChangedListener delegate;
    public InverseBindingListener yearListener;
    public InverseBindingListener monthListener;
    public InverseBindingListener dayListener;

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (delegate != null) {
            delegate.onDateChanged(view, year, monthOfYear, dayOfMonth);
        }
        if (yearListener != null) {
            yearListener.onChange();
        }
        if (monthListener != null) {
            monthListener.onChange();
        }
        if (dayListener != null) {
            dayListener.onChange();
        }
    }
}
