/*
 * Adapts a CalendarView day-selection callback for two-way data binding. It forwards each change
 * to an optional caller listener first, then signals the binding that the view's date has changed.
 */
package app.binding;

import android.widget.CalendarView;

import androidx.databinding.InverseBindingListener;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final CalendarView.OnDateChangeListener delegate;
    public final InverseBindingListener inverseListener;

    public CalendarDateChangeListener(CalendarView.OnDateChangeListener delegate, InverseBindingListener inverseListener) {
        this.delegate = delegate;
        this.inverseListener = inverseListener;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        if (delegate != null) {
            // The delegate runs before the binding is notified, so the caller's listener sees the
            // new day first.
            delegate.onSelectedDayChange(view, year, month, dayOfMonth);
        }
        // This is not null-checked: inverseListener must be non-null, or every day change throws
        // NullPointerException.
        inverseListener.onChange();
    }
}
