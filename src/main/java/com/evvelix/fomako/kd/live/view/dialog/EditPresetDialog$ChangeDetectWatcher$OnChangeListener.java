/*
 * Callback interface that reports whether a watched value has changed.
 */
package com.evvelix.fomako.kd.live.view.dialog;

public interface EditPresetDialog$ChangeDetectWatcher$OnChangeListener {
    void onChanged(boolean changed);
}
