/*
 * Close buttons, told apart by code: 11 finishes the given activity (TTLsTestActivity's exit);
 * 12 closes a DialogVisca list; 13, 14 and 15 dismiss the given dialog (SettingFNDialog,
 * SettingFNSDialog, TourTimeSDialog).
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evvelix.fomako.kd.live.view.dialog.DialogVisca;

public final class ExitClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ExitClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (code == 11) {
            ((Activity) target).finish();
        } else if (code == 12) {
            ((DialogVisca) target).destoryDialog();
        } else {
            ((Dialog) target).dismiss();
        }
    }
}
