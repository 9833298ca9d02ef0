/*
 * Adapts a TabHost tab-change callback for two-way data binding. It forwards the new tab tag to an
 * optional listener, then notifies the binding.
 */
package app.binding;

import android.widget.TabHost;

import androidx.databinding.InverseBindingListener;

public final class TabChangeBindingListener implements TabHost.OnTabChangeListener {
    public final TabHost.OnTabChangeListener delegate;
    public final InverseBindingListener inverseListener;

    public TabChangeBindingListener(TabHost.OnTabChangeListener delegate, InverseBindingListener inverseListener) {
        this.delegate = delegate;
        this.inverseListener = inverseListener;
    }

    @Override
    public final void onTabChanged(String s) {
        if (delegate != null) {
            delegate.onTabChanged(s);
        }
        // There is no null check here, so inverseListener must be supplied.
        inverseListener.onChange();
    }
}
