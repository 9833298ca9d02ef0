package app.dialog.listener;

import android.text.TextUtils;
import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;

public final class SubRtspUrlFocusListener implements View.OnFocusChangeListener{
    public final DialogAddDevice dialog;

    public SubRtspUrlFocusListener(DialogAddDevice dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && TextUtils.isEmpty(this.dialog.rtspSubInput.getText().toString())) {
            if (TextUtils.isEmpty(this.dialog.ipInput.getText())) {
                Tools.showToast(R.string.please_enter_ip);
                this.dialog.rtspSubInput.setText("rtsp://");
            } else {
                String ip = this.dialog.ipInput.getText().toString();
                this.dialog.rtspSubInput.setText("rtsp://" + ip + ":554/");
            }
        }
    }
}
