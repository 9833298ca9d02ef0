/*
 * Forwards a click to the CommDialog's listener as onLeftClick(2). The listener is read at click
 * time, so one set later is still reached; nothing happens when none is set.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.view.View;

public final class CommDialogLeftSecondListener implements View.OnClickListener {
    public final CommDialog dialog;
    public CommDialogLeftSecondListener(CommDialog commDialog) {
        this.dialog = commDialog;
    }

    @Override
    public final void onClick(View view) {
        CommDialog.OnDialogClickListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onLeftClick(2);
        }
    }
}
