/*
 * Forwards a click to the CommDialog's listener as onRightClick(0). The listener is read at click
 * time, so one set after construction is still reached; nothing happens when none is set.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.view.View;

public final class CommDialogRightFirstListener implements View.OnClickListener {
    public final CommDialog dialog;
    public CommDialogRightFirstListener(CommDialog commDialog) {
        this.dialog = commDialog;
    }

    @Override
    public final void onClick(View view) {
        CommDialog.OnDialogClickListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onRightClick(0);
        }
    }
}
