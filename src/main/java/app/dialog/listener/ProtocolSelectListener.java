/*
 * Handles a tap on one row of the protocol popup. It writes the chosen protocol name into the
 * protocol field through DialogAddDevice.setEditText and switches which input groups of the
 * add-device dialog are visible. It then closes the popup and asks the dialog to refresh its
 * fields. ProtocolMenuClickListener creates one instance per popup row, and all of them share the
 * same dialog, field and popup; the fixed index decides which branch runs.
 */
package app.dialog.listener;

import android.view.View;
import android.widget.EditText;

import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.view.dialog.CommPopupWindowDai;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;

public final class ProtocolSelectListener implements View.OnClickListener{
    public final DialogAddDevice dialog;
    public final EditText protocolText;
    public final CommPopupWindowDai popup;
    /**
     * Chooses the branch in onClick. 0 and 1 are network protocols that take a TCP port, 2 to 4
     * pick UART protocols, and any other value (the menu passes 5) picks the protocol that shows
     * the ONVIF port.
     */
    public final int index;

    public ProtocolSelectListener(DialogAddDevice dialog, EditText protocolText, CommPopupWindowDai popup, int index) {
        this.index = index;
        this.dialog = dialog;
        this.protocolText = protocolText;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        switch (this.index){
            case 0:
                DialogAddDevice.setEditText(dialog, Constant.protocolNet[0], protocolText);

                this.dialog.onvifPortLayout.setVisibility(View.GONE);
                this.dialog.tcpLayout.setVisibility(View.VISIBLE);
                this.dialog.rtspUrlLayout.setVisibility(View.VISIBLE);
                this.dialog.rtspSubLayout.setVisibility(View.VISIBLE);

                // Prefills the TCP port with the value from Constant.getVISCA_PORT();
                // concatenating it with an empty string turns the int into text. Any port the user
                // typed earlier is overwritten.
                this.dialog.tcpPortInput.setText(""+ Constant.getVISCA_PORT());
                // Every branch sets the protocol text first, then dismisses the popup, then calls
                // refreshFields(true), so the refresh always sees the newly chosen protocol.
                this.popup.dismiss();
                this.dialog.refreshFields(true);
                break;
            case 1:
                DialogAddDevice.setEditText(dialog, Constant.protocolNet[2], protocolText);
                this.dialog.tcpLayout.setVisibility(View.VISIBLE);
                this.dialog.rtspUrlLayout.setVisibility(View.VISIBLE);
                this.dialog.rtspSubLayout.setVisibility(View.VISIBLE);
                this.dialog.onvifPortLayout.setVisibility(View.GONE);

                this.dialog.tcpPortInput.setText(""+Constant.NDI_PORT);
                this.popup.dismiss();
                this.dialog.refreshFields(true);
                break;
            // The UART branches change only the protocol text; refreshFields sets the rows for a
            // serial protocol.
            case 2:
                DialogAddDevice.setEditText(dialog,Constant.protocolUARTs[0],protocolText);
                this.popup.dismiss();
                this.dialog.refreshFields(true);
                break;
            case 3:
                DialogAddDevice.setEditText(dialog,Constant.protocolUARTs[1],protocolText);
                this.popup.dismiss();
                this.dialog.refreshFields(true);
                break;
            case 4:
                DialogAddDevice.setEditText(dialog,Constant.protocolUARTs[2],protocolText);
                this.popup.dismiss();
                this.dialog.refreshFields(true);
                break;
            // Reached for index 5 from the menu. It shows the ONVIF port row and hides the TCP row
            // and both RTSP rows; unlike cases 0 and 1, it leaves the TCP port text untouched.
            default:
                DialogAddDevice.setEditText(dialog, Constant.protocolNet[1], protocolText);
                this.dialog.onvifPortLayout.setVisibility(View.VISIBLE);
                this.dialog.tcpLayout.setVisibility(View.GONE);
                this.dialog.rtspUrlLayout.setVisibility(View.GONE);
                this.dialog.rtspSubLayout.setVisibility(View.GONE);
                this.popup.dismiss();
                this.dialog.refreshFields(true);
                break;
        }
    }
}
