/*
 * Validates and stores the add-device dialog's inputs when save is tapped. It reads every text
 * field and rejects an empty or "0" protocol. It then either builds a new CameraBean (when
 * dialog.cameraBean is null) or overwrites the fields of the bean being edited; both paths check
 * the IP against stored devices with the same protocol and let DialogAddDevice.setViscaType
 * adjust a network camera's bean before the database write. Afterwards it refreshes the camera
 * list fragment if there is one, otherwise notifies recallApi, then closes the dialog and, in edit
 * mode, sets the static flag DialogAddDevice.isEditDevinfo.
 */
package app.dialog.listener;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.tool.NetUtil;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;

import java.util.List;

public final class DeviceSaveClickListener implements View.OnClickListener{
    public final DialogAddDevice dialog;

    public DeviceSaveClickListener(DialogAddDevice dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        String name = this.dialog.nameInput.getText().toString().trim();
        String ip = this.dialog.ipInput.getText().toString().trim();
        String onvifPortS = this.dialog.portInput.getText().toString();
        String userName = this.dialog.usernameInput.getText().toString().trim();
        String password = this.dialog.passwordInput.getText().toString().trim();
        String tcpPortS = this.dialog.tcpPortInput.getText().toString();
        String rtspUrl = this.dialog.rtspInput.getText().toString().trim();
        String rtspSubUrl = this.dialog.rtspSubInput.getText().toString().trim();
        String ailas = this.dialog.aliasInput.getText().toString().trim();
        String protocol = this.dialog.protocolInput.getText().toString().trim();

        if (TextUtils.isEmpty(protocol) || protocol.equals("0")) {
            ToastUtils.showShort(R.string.Protocol_type_mismatch);
            return;
        }
        // Empty port fields become 0. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException, which ends the save before anything is written.
        int onvifPort = onvifPortS.isEmpty() ? 0 : Integer.parseInt(onvifPortS);
        int tcpPort = tcpPortS.isEmpty() ? 0 : Integer.parseInt(tcpPortS);

        if (this.dialog.cameraBean == null) {//增加
            if (!TextUtils.isEmpty(ip) && ip.length() > 8) {
                List<CameraBean> list = DialogAddDevice.getDbHelper(this.dialog).getDeviceFromDatabaseByIpp(ip, protocol);
                if (list != null && !list.isEmpty()) {
                    ToastUtils.showShort(R.string.manual_msg_ip_repetition);
                    return;
                }
            }
            CameraBean bean = new CameraBean();
            bean.setName(name);
            bean.setIp(ip);
            bean.setOnvifPort(onvifPort);
            bean.setUser(userName);
            bean.setPassword(password);
            bean.setProtocol(protocol);
            bean.setPort(tcpPort);
            bean.setDeviceType(Constant.DEVICE_TYPE_PTZ_CAMERA);
            bean.setAlias(ailas);
            bean.setRstpUrl(rtspUrl);
            bean.setRstpSubUrl(rtspSubUrl);
            bean.resetProtocol();
            if (TextUtils.isEmpty(bean.getHardware())) {
                bean.setHardware(ip);
            }
            bean.setAuther(Constant.UserAccountDefaul);
            if (TextUtils.isEmpty(bean.getDomain())) {
                bean.setDomain("http://" + bean.getIp() + ":" + bean.getOnvifPort() + "/onvif/device_service");
            }
            // For UART protocols the network fields are reused: the IP text is parsed as the baud
            // rate, the ONVIF port value becomes the device address and the user name field holds
            // the serial port name, while IP and user are cleared. Only non-UART beans go through
            // the IP format check.
            if (bean.isUART()) {
                bean.setIp(null);
                bean.setUser("");
                bean.setUARTRate(Integer.parseInt(ip));
                bean.setUARTAddr(onvifPort);
                bean.setUARTCom(userName);
            } else {
                if (!NetUtil.ipCheck(bean.getIp())) {
                    Tools.showToast(R.string.IP_format_error);
                    return;
                }
                // The VISCA transport label is for network cameras; a serial camera keeps the
                // Sony flag of the port picked for it.
                DialogAddDevice.setViscaType(this.dialog, bean);
            }
            DialogAddDevice.getDbHelper(this.dialog).saveDevice(bean);
            // A new bean is also appended to the fragment's own list, so that list holds it before
            // the updateRecyclerViewData call below.
            if (this.dialog.camListFragment != null) {
                this.dialog.camListFragment.getCameraBeanList().add(bean);
            }
        } else {
            // When editing, the duplicate check runs only if the IP has changed, so saving a
            // device under its own IP is not reported as a repetition.
            if (!ip.equals(this.dialog.cameraBean.getIp()) && !DialogAddDevice.getDbHelper(this.dialog).getDeviceFromDatabaseByIpp(ip, protocol).isEmpty()) {
                ToastUtils.showLong(R.string.manual_msg_ip_repetition);
                return;
            }
            CameraBean checkBean = new CameraBean();
            checkBean.setProtocol(protocol);
            checkBean.resetProtocol();
            if (!checkBean.isUART() && !NetUtil.ipCheck(ip)) {
                Tools.showToast(R.string.IP_format_error);
                return;
            }
            this.dialog.cameraBean.setAlias(ailas);
            this.dialog.cameraBean.setName(name);
            this.dialog.cameraBean.setIp(ip);
            this.dialog.cameraBean.setOnvifPort(onvifPort);
            this.dialog.cameraBean.setUser(userName);
            this.dialog.cameraBean.setPassword(password);
            this.dialog.cameraBean.setProtocol(protocol);
            this.dialog.cameraBean.setPort(tcpPort);
            this.dialog.cameraBean.setRstpUrl(rtspUrl);
            this.dialog.cameraBean.setRstpSubUrl(rtspSubUrl);
            this.dialog.cameraBean.resetProtocol();
            this.dialog.cameraBean.setAuther(Constant.UserAccountDefaul);

            if (TextUtils.isEmpty(this.dialog.cameraBean.getHardware())) {
                this.dialog.cameraBean.setHardware(ip);
            }
            if (TextUtils.isEmpty(this.dialog.cameraBean.getDomain())) {
                this.dialog.cameraBean.setDomain("http://" + this.dialog.cameraBean.getIp() + ":" + this.dialog.cameraBean.getOnvifPort() + "/onvif/device_service");
            }
            if (this.dialog.cameraBean.isUART()) {
                this.dialog.cameraBean.setIp(null);
                this.dialog.cameraBean.setUser("");
                this.dialog.cameraBean.setUARTRate(Integer.parseInt(ip));
                this.dialog.cameraBean.setUARTAddr(onvifPort);
                this.dialog.cameraBean.setUARTCom(userName);
            } else {
                DialogAddDevice.setViscaType(this.dialog, this.dialog.cameraBean);
            }

            boolean isConnect = !TextUtils.isEmpty(protocol) && protocol.equals(Constant.protocolNet[2]);
            // mIsModify chooses between updating the existing row and saving the bean as a new
            // entry. The success toast appears only when update returns true.
            if (this.dialog.mIsModify) {
                boolean isChanceOK = DialogAddDevice.getDbHelper(this.dialog).update(this.dialog.cameraBean);
                if (isChanceOK) {
                    Tools.showToast(R.string.msg_modify_success);
                }
            } else {
                DialogAddDevice.getDbHelper(this.dialog).saveDevice(this.dialog.cameraBean);
            }
        }
        // The fragment refresh and recallApi are alternatives. recallApi receives 1 with "Edit" or
        // "added" only when no fragment is attached.
        if (this.dialog.camListFragment != null) {
            this.dialog.camListFragment.updateRecyclerViewData();
        } else if (this.dialog.recallApi != null) {
            if (this.dialog.mIsModify) {
                this.dialog.recallApi.recallme(1, "Edit");
            } else {
                this.dialog.recallApi.recallme(1, "added");
            }
        }
        if (this.dialog.dialog.isShowing()) {
            this.dialog.dialog.dismiss();
        }
        if (this.dialog.mIsModify) {
            DialogAddDevice.isEditDevinfo = true;
        }
    }
}
