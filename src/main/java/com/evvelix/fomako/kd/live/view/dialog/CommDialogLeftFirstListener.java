/*
 * Forwards a click to the CommDialog's listener as onLeftClick(1). The listener is read at click
 * time, so one set later is still reached; nothing happens when none is set.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.view.View;

public final class CommDialogLeftFirstListener implements View.OnClickListener {
    public final CommDialog dialog;
    public CommDialogLeftFirstListener(CommDialog commDialog) {
        this.dialog = commDialog;
    }

    @Override
    public final void onClick(View view) {
        CommDialog.OnDialogClickListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onLeftClick(1);
        }
    }
}
