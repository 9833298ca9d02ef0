/*
 * Receives key events from a serial keyboard and routes them. Key value 112 toggles a keyboard
 * lock held in mainActivity.pendingFlag. Each lock change sets keyState, queues a PtzCommandTask
 * on the executor and posts a status line. While unlocked, other keys go to the UI thread as
 * KeyEventTask or TaskRunner, or straight to ptzControl.
 */
package com.evvelix.fomako.kd.live.activity;

import app.tasks.TaskRunner;

import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;

public final class KeyboardCallback implements KeyboardToolHandle.SerialPortCallback {

    public final MainPTZActivity mainActivity;

    public KeyboardCallback(MainPTZActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCallback(int code, String btnCodes, SerialKeyBean serialKeyBean) {
        // Events are dropped while the activity is reloading or finishing, and when no key bean is
        // given.
        if (mainActivity.needReload || mainActivity.isFinishing()) {
            return;
        }
        if (serialKeyBean == null) {
            return;
        }
        // While locked, every key is swallowed except 112, which unlocks. enableFlag is read after
        // the flag is cleared, so it is false and lock state 2 is set.
        if(mainActivity.pendingFlag){
            if(serialKeyBean.getKeyValue() == 112){
                mainActivity.pendingFlag = false;
                boolean enableFlag = mainActivity.pendingFlag;
                if (enableFlag) {
                    mainActivity.keyState.setState_Lock(1);
                } else {
                    mainActivity.keyState.setState_Lock(2);
                }
                mainActivity.executor.execute(new PtzCommandTask(mainActivity, 2, enableFlag));
                mainActivity.buildCameraInfo(mainActivity.selectedCamera, "Unlock", -1, true, true);
            }
            return;
        }else {
            // While unlocked, 112 locks: pendingFlag true gives lock state 1 and a PtzCommandTask
            // with true.
            if (serialKeyBean.getKeyValue() == 112) {
                //锁定键盘
                mainActivity.pendingFlag = true;
                boolean enableFlag = mainActivity.pendingFlag;
                if (enableFlag) {
                    mainActivity.keyState.setState_Lock(1);
                } else {
                    mainActivity.keyState.setState_Lock(2);
                }
                mainActivity.executor.execute(new PtzCommandTask(mainActivity, 2, enableFlag));
                mainActivity.buildCameraInfo(mainActivity.selectedCamera, "Lock Keyboard", -1, true, true);
                return;
            }
            // While the tab fragment reports isShowFNDai, the remaining keys are ignored.
            if(mainActivity.tabFnFragment!=null && mainActivity.tabFnFragment.isShowFNDai()){
                return;
            }
            // Type 1 keys are handled on the UI thread. Other keys run directly on the calling
            // thread through ptzControl, and are dropped when it is null; key value 149 is the
            // exception and posts TaskRunner action 13.
            if (serialKeyBean.getType() == 1) {
                mainActivity.runOnUiThread(new KeyEventTask(this, serialKeyBean));
            }else {
                if(serialKeyBean.getKeyValue() == 149){
                    mainActivity.runOnUiThread(new TaskRunner(13, this));
                }else if (mainActivity.ptzControl != null) {
                    mainActivity.ptzControl.optionFromKey(serialKeyBean);
                }
            }
        }
    }
}
