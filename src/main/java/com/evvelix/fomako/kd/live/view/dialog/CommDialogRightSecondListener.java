/*
 * Forwards a click to the CommDialog's listener as onRightClick(1). The listener is read at click
 * time, so one assigned later is still reached; nothing happens when none is set.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.view.View;

public final class CommDialogRightSecondListener implements View.OnClickListener {
    public final CommDialog dialog;
    public CommDialogRightSecondListener(CommDialog commDialog) {
        this.dialog = commDialog;
    }

    @Override
    public final void onClick(View view) {
        CommDialog.OnDialogClickListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onRightClick(1);
        }
    }
}
