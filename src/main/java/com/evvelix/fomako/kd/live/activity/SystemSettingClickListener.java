/*
 * Click listener shared by SystemSettingActivity's buttons. actionId 0 calls the activity's
 * exit(). Any other id opens PdfViewActivity with the string extra "TYPE" set to "1".
 */
package com.evvelix.fomako.kd.live.activity;

import android.content.Intent;
import android.view.View;

public final class SystemSettingClickListener implements View.OnClickListener {
    public final int actionId;
    public final SystemSettingActivity activity;

    public SystemSettingClickListener(SystemSettingActivity systemSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = systemSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.exit();
                return;
            // Every nonzero actionId opens the PDF view.
            default:
                Intent intent = new Intent(this.activity, PdfViewActivity.class);
                intent.putExtra("TYPE", "1");
                this.activity.startActivity(intent);
                return;
        }
    }
}
