/*
 * Receives the preset submitted from the edit dialog and acts on its opt code. Code 2 renames the
 * preset through updatePresetName, code 4 deletes it through ptzControl by ID and token, and any
 * other code does nothing. In reset mode, each of these actions also posts a delayed message to
 * the activity's uiHandler.
 */
package com.evvelix.fomako.kd.live.activity;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.view.dialog.EditPresetDialog;

public final class PresetSubmitListener implements EditPresetDialog.OnClickListener {
    public final MainPTZActivity activity;
    public final boolean reset;

    public PresetSubmitListener(MainPTZActivity activity, boolean reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public final void onClickSubmit(PresetBean bean) {
        // A null bean ends the call with no action.
        if (bean == null) return;

        if (!reset) {
            if (bean.getOpt() == 2) {
                MainPTZActivity.updatePresetName(activity, bean);
            } else if (bean.getOpt() == 4) {
                activity.ptzControl.delPreset(bean.getID(), bean.getToken());
            }
            return;
        }

        if (bean.getOpt() == 2) {
            LogUtils.d("resetPreset ");
            MainPTZActivity.updatePresetName(activity, bean);

            // The rename runs first; what 12 then carries the bean to uiHandler after 1000 ms. The
            // delete branch instead sends an empty what 10 after 500 ms.
            Message msg = new Message();
            msg.what = 12;
            msg.obj = bean;
            activity.uiHandler.sendMessageDelayed(msg, 1000);
        } else if (bean.getOpt() == 4) {
            activity.ptzControl.delPreset(bean.getID(), bean.getToken());
            LogUtils.d("delPreset ");
            activity.uiHandler.sendEmptyMessageDelayed(10, 500);
        }
    }
}
