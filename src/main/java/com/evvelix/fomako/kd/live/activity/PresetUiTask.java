/*
 * Runs one of three UI updates, chosen by action, on the activity held by an OnvifResultCallback.
 * Action 0 reloads the selected camera's presets into the adapter and passes the adapter's
 * isPresetZore result to ptzControl. Action 1 opens the preset tab, and any other value calls
 * playCamera again for the selected camera.
 */
package com.evvelix.fomako.kd.live.activity;

public final class PresetUiTask implements Runnable {

    public final OnvifResultCallback owner;
    public final int action;

    public PresetUiTask(OnvifResultCallback owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                owner.mainActivity.presetList = owner.mainActivity.selectedCamera.getPresetList();
                owner.mainActivity.presetAdapter.resetListData(owner.mainActivity.presetList);
                owner.mainActivity.ptzControl.setPresetZore(owner.mainActivity.presetAdapter.isPresetZore());
                break;
            case 1:
                owner.mainActivity.clickTabPreset();
                break;
            default:
                owner.mainActivity.playCamera(owner.mainActivity.selectedCamera, false);
                break;
        }
    }
}
