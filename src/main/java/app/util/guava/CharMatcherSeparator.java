/*
 * Answers that come back from a picker or a settings page, told apart by kind:
 * 10 (CallBackDailog) - HardwareFragment's "joycheck#true|false" shows or hides the calibration
 * tab of SystemSettingActivity; 13 and 14 (RecallApi) - DialogVisca's baud rate (13) or serial
 * port (14, "(sony)" marks a Sony VISCA port) goes into the add-device dialog's UART fields.
 */
package app.util.guava;

import com.evvelix.fomako.kd.live.activity.SystemSettingActivity;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;
import com.evvelix.fomako.kd.live.interfaces.RecallApi;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;

import app.dialog.listener.ProtocolMenuClickListener;

public final class CharMatcherSeparator implements CallBackDailog, RecallApi {
    public final int kind;
    public final Object target;

    public CharMatcherSeparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void callbackMsg(long msg, String id) {
        if (kind == 10 && id != null && id.startsWith("joycheck#")) {
            ((SystemSettingActivity) target).setCheckFromUser(Boolean.parseBoolean(id.substring(9)));
        }
    }

    @Override
    public final void recallme(int type, String id) {
        DialogAddDevice dialog = ((ProtocolMenuClickListener) target).dialog;
        if (kind == 13) {
            dialog.ipInput.setText(id);
        } else if (kind == 14) {
            boolean sony = id.endsWith("(sony)");
            dialog.cameraBean.setViscaSony(sony);
            dialog.usernameInput.setText(sony ? id.substring(0, id.length() - 6) : id);
        }
    }
}
