/*
 * Adapts a CompoundButton checked-state callback for two-way data binding. It forwards each toggle
 * to an optional caller listener, then tells the binding that the checked value has changed.
 */
package app.binding;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public final class CompoundCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton.OnCheckedChangeListener delegate;
    public final InverseBindingListener inverseListener;

    public CompoundCheckChangeListener(CompoundButton.OnCheckedChangeListener delegate, InverseBindingListener inverseListener) {
        this.delegate = delegate;
        this.inverseListener = inverseListener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
        // This is not null-checked: a null inverseListener makes every toggle throw
        // NullPointerException.
        inverseListener.onChange();
    }
}
