/*
 * Dispatches clicks on the add-device dialog's controls by a fixed index. Indexes 0 and 1 open a
 * DialogVisca picker seeded from the edited camera's stored serial port or protocol, and index 2
 * opens the protocol popup and gives each of its rows a ProtocolSelectListener. Any other index
 * closes the dialog. The created DialogVisca is stored on the dialog so it stays reachable after
 * this call returns, and it receives a CharMatcherSeparator built with 13 or 14 and this listener
 * through setOsdYunTool.
 */
package app.dialog.listener;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.tool.DisplayUtil;
import com.evvelix.fomako.kd.live.view.dialog.CommPopupWindowDai;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;
import com.evvelix.fomako.kd.live.view.dialog.DialogVisca;

import app.util.guava.CharMatcherSeparator;

public final class ProtocolMenuClickListener implements View.OnClickListener{
    public final int index;
    public final DialogAddDevice dialog;

    public ProtocolMenuClickListener(DialogAddDevice dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.index){
            case 0:
                // Reads dialog.cameraBean with no null check, so this branch expects an existing
                // camera. An empty stored port falls back to the first name from
                // Constant.getTtysNames().
                String comPort = this.dialog.cameraBean.getUARTCom();
                if (TextUtils.isEmpty(comPort)) {
                    comPort = Constant.getTtysNames()[0];
                }
                this.dialog.dialogModbus = new DialogVisca(
                        this.dialog.activity,
                        comPort,
                        2);
                this.dialog.dialogModbus.setOsdYunTool(new CharMatcherSeparator(13,this));
                this.dialog.dialogModbus.createDialog();
                break;
            case 1:
                // An empty stored protocol falls back to the first UART protocol, the same value
                // that ProtocolSelectListener writes for index 2.
                String protocolUART = this.dialog.cameraBean.getProtocol();
                if (TextUtils.isEmpty(protocolUART)){
                    protocolUART = Constant.protocolUARTs[0];
                }
                this.dialog.dialogModbus = new DialogVisca(
                        this.dialog.activity,
                        protocolUART,
                        1);
                this.dialog.dialogModbus.setOsdYunTool(new CharMatcherSeparator(14,this));
                this.dialog.dialogModbus.createDialog();
                break;

            //协议
            case 2:
                //切换协议
                EditText protocol = v.findViewById(R.id.manual_protocol);
                // The protocol field is looked up inside the clicked view v, not inside the
                // dialog, and every row listener below shares that same reference.
                CommPopupWindowDai.Builder popBuild = new CommPopupWindowDai.Builder(this.dialog.activity);
                View vPop = LayoutInflater.from(this.dialog.activity)
                        .inflate(R.layout.pop_protocol, null);
                CommPopupWindowDai popup = popBuild
                        .setView(vPop)
                        .setWidthAndHeight(160, 0)
                        .setOutsideTouchable(true)
                        .create();
                // dW converts 16 designed dp to pixels. The popup is shown at selectImage's
                // on-screen x plus dW and at its on-screen y, relative to the start edge and
                // vertical center set by the gravity.
                int dW=DisplayUtil.designedDP2px(16.0f, this.dialog.activity);
                int[] location=new int[2];
                this.dialog.selectImage.getLocationOnScreen(location);
                popup.showAtLocation(this.dialog.selectImage, Gravity.START | Gravity.CENTER_VERTICAL,location[0]+dW,location[1]);
                // Row-to-index mapping: ONVIF passes 5 to reach ProtocolSelectListener's default
                // branch, VISCA over IP passes 0, NDI passes 1, and visca_tv, pelcod_tv and
                // pelcop_tv pass 2 to 4.
                vPop.findViewById(R.id.onvif_tv).setOnClickListener(new ProtocolSelectListener(this.dialog,protocol,popup,5));
                vPop.findViewById(R.id.visca_ip_tv).setOnClickListener(new ProtocolSelectListener(this.dialog,protocol,popup,0));
                vPop.findViewById(R.id.ndi_tv).setOnClickListener(new ProtocolSelectListener(this.dialog,protocol,popup,1));
                vPop.findViewById(R.id.visca_tv).setOnClickListener(new ProtocolSelectListener(this.dialog,protocol,popup,2));
                vPop.findViewById(R.id.pelcod_tv).setOnClickListener(new ProtocolSelectListener(this.dialog,protocol,popup,3));
                vPop.findViewById(R.id.pelcop_tv).setOnClickListener(new ProtocolSelectListener(this.dialog,protocol,popup,4));
                break;
            default:
                // Any other index closes the underlying dialog. isShowing is checked first so a
                // dialog that is already closed is not dismissed again.
                if (this.dialog.dialog.isShowing()) {
                    this.dialog.dialog.dismiss();
                }
                break;
        }
    }
}
