/*
 * Routes clicks in DialogAddUserInfo by fixed index. Indexes 0 and 1 both save through
 * DialogAddUserInfo.saveDevices, while 2 and every other index close the dialog through
 * destoryUserInfoDialog.
 */
package app.dialog.listener;

import android.view.View;

import com.evvelix.fomako.kd.live.view.dialog.DialogAddUserInfo;

public final class UserInfoDialogClickListener implements View.OnClickListener{
    public final int index;
    public final DialogAddUserInfo dialog;

    public UserInfoDialogClickListener(DialogAddUserInfo dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        switch (this.index){
            case 0:
            case 1:
                DialogAddUserInfo.saveDevices(this.dialog);
                break;
            case 2:
                this.dialog.destoryUserInfoDialog();
                break;
            default:
                this.dialog.destoryUserInfoDialog();
                break;
        }
    }
}
