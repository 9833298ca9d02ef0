/*
 * Handles the left and right buttons of the scene edit dialog. The dialog switches between showing
 * the scene's chosen presets and a selection mode over the camera's full preset list. The shared
 * flag mainActivity.dialogOpen records which mode is active. Entering selection marks presets with
 * setCalled, and leaving it rebuilds selectedPresets from the adapter's checked IDs and those
 * marks. Saving checks the preset count and interval, writes the scene into the camera's scene
 * list, persists the camera through cameraDao, then returns to the tour tab with listMode 6.
 */
package com.evvelix.fomako.kd.live.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.CamTourAdapter;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The button id from CommDialog picks the action, and isNewScene changes what the left button
 * does.
 */
public final class SceneEditDialogListener implements CommDialog.OnDialogClickListener{

    public final boolean isNewScene;
    public final SceneBean scene;
    public final CamTourAdapter adapter;
    public final EditText nameEdit;
    public final EditText timeEdit;
    /**
     * Right button label restored when leaving selection mode, because entering selection mode
     * relabels the button to confirm.
     */
    public final String originalRightBtnText;
    public final CameraBean camera;
    /**
     * Presets currently in the scene; refilled in place when selection mode is confirmed, and this
     * list is what gets saved.
     */
    public final List<PresetBean> selectedPresets;
    /**
     * The camera's full preset list; its called flags act as the selection marks while selection
     * mode is on.
     */
    public final List<PresetBean> presetList;
    public final MainPTZActivity mainActivity;

    public SceneEditDialogListener(MainPTZActivity mainActivity, String rightBtnText, CamTourAdapter adapter, List<PresetBean> list, ArrayList<PresetBean> selected, SceneBean scene, EditText nameEditText, EditText timeEditText, CameraBean camera, boolean newFlag) {
        this.mainActivity = mainActivity;
        this.originalRightBtnText = rightBtnText;
        this.adapter = adapter;
        this.presetList = list;
        this.selectedPresets = selected;
        this.scene = scene;
        this.nameEdit = nameEditText;
        this.timeEdit = timeEditText;
        this.camera = camera;
        this.isNewScene = newFlag;
    }

    @Override
    public void onLeftClick(int id) {
        // For a new scene or index 1 the left button cancels; index 2 on an existing scene deletes
        // it.
        if(id==1 || this.isNewScene)
        {
            // In selection mode, cancel only leaves that mode: the label is restored and the
            // adapter shows selectedPresets unchanged, so marks made meanwhile are not applied.
            // Otherwise the dialog closes.
            if(mainActivity.dialogOpen)
            {
                mainActivity.dialogOpen=false;
                mainActivity.commDialog.setRightBtnText(originalRightBtnText);
                mainActivity.commDialog.refreshViewText();
                adapter.setAddModel(mainActivity.dialogOpen);
                adapter.resetListData(selectedPresets);
            }else {
                mainActivity.commDialog.dismiss();
            }
        } else if (id == 2) {

            // Removal matches the scene by SceneBean equality, then the list is re-serialised into
            // the camera and persisted; the toast and the return to the tour tab happen even when
            // the list or scene is null.
            List<SceneBean> sceneBeans = camera.getSceneBeanList();
            if(sceneBeans!=null && scene!=null) {
                sceneBeans.remove(scene);
                camera.resetSceneBeanListJson(sceneBeans);
                mainActivity.cameraDao.updateBbOnly(camera);
            }

            Tools.showToast(R.string.msg_delete_success);
            mainActivity.commDialog.dismiss();
            mainActivity.listMode = 6;
            mainActivity.clickTabTour();
        }
    }

    @Override
    public void onRightClick(int id) {
        // Index 0 toggles selection mode, index 1 saves.
        if (id == 0) {
            // 判断是否处于选择预设准备修改情景定时状态
            if (mainActivity.dialogOpen) {
                // 设置取消选择预设修改情景定时状态
                mainActivity.dialogOpen = false;
                // 恢复按钮文本为原始状态
                mainActivity.commDialog.setRightBtnText(originalRightBtnText);
                mainActivity.commDialog.refreshViewText();
                // 重置 CamTourAdapter
                adapter.setAddModel(mainActivity.dialogOpen);
                // Rebuilds selectedPresets in two passes: first in the order of the adapter's
                // preset ID list, keeping only presets still marked called, then any other called
                // presets are appended. Example: IDs [5,2] with presets 2, 5 and 7 called gives
                // [5,2,7].
                if (presetList != null) {
                    selectedPresets.clear();
                    List<Integer> selectedPresetIdList = adapter.getPresetIdList();
                    if (selectedPresetIdList != null && !selectedPresetIdList.isEmpty()){
                        for(int m=0;m<selectedPresetIdList.size();m++){
                            for(int n=0;n<presetList.size();n++){
                                if (presetList.get(n).isCalled() && presetList.get(n).getID()==selectedPresetIdList.get(m)) {
                                    selectedPresets.add(presetList.get(n));
                                    LogUtils.d("add preset " + presetList.get(n).getID());
                                    break;
                                }
                            }
                        }
                    }
                    for (int k = 0; k < presetList.size(); k++) {
                        if (presetList.get(k).isCalled()) {
                            if (!selectedPresets.contains(presetList.get(k))) {
                                selectedPresets.add(presetList.get(k));
                            }
                        }
                    }
                }
                // The adapter, now out of add mode, shows the rebuilt list.
                adapter.resetListData(selectedPresets);
            } else {
                // 设置进入选择预设准备修改情景定时状态
                mainActivity.dialogOpen = true;
                // 获取确认按钮的文本资源
                final String confirmText = mainActivity.getResources().getString(R.string.confirm);
                // 设置确认按钮文本
                mainActivity.commDialog.setRightBtnText(confirmText);
                // 刷新对话框的文本显示
                mainActivity.commDialog.refreshViewText();
                // 打开已选择预设进行编辑
                // 遍历预设列表并设置选中状态
                if (presetList != null) {
                    // Clears every mark, then marks each preset whose ID appears in
                    // selectedPresets, so selection opens with the scene's presets already
                    // checked; matching is by ID only.
                    for (int m = 0; m < presetList.size(); m++) {
                        presetList.get(m).setCalled(false);
                        if (selectedPresets != null) {
                            for (int n = 0; n < selectedPresets.size(); n++) {
                                if (Objects.equals(Integer.valueOf(selectedPresets.get(n).getID()), Integer.valueOf(presetList.get(m).getID()))) {
                                    presetList.get(m).setCalled(true);
                                    break;
                                }
                            }
                        }
                    }
                }
                // 重置 CamTourAdapter
                adapter.setAddModel(mainActivity.dialogOpen);
                // In add mode the adapter shows the whole presetList.
                adapter.resetListData(presetList);
            }
        } else if (id == 1) {
            // A scene needs at least two presets; with null or a single preset the save stops with
            // a toast and the dialog stays open.
            if (selectedPresets == null || selectedPresets.size() <= 1) {
                Tools.showToast(R.string.preset_must_greater_than1);
                return;
            }
            // 完成修改并保存
            scene.updatePreset(selectedPresets);
            // An empty name field keeps the scene's existing name.
            if (!TextUtils.isEmpty(nameEdit.getText())) {
                final String s = nameEdit.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    scene.setName(s);
                }
            }
            // A non-numeric time shows the parse message and stops the save; an empty field keeps
            // the current time.
            try {
                if (!TextUtils.isEmpty(timeEdit.getText())) {
                    final String tmp = timeEdit.getText().toString();
                    if (!TextUtils.isEmpty(tmp)) {
                        final long time = Long.parseLong(tmp);
                        scene.setTime(time);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Tools.showToast(e.getMessage());
                return;
            }
            // The interval, whether new or kept, must lie within 3 to 30 inclusive: 2 or 31 is
            // rejected, 3 and 30 pass.
            if (scene.getTime() < 3 || scene.getTime() > 30) {
                Tools.showToast(R.string.nterval_time_must_be_between);
                return;
            }
            // 保存场景数据
            List<SceneBean> sceneBeans = camera.getSceneBeanList();
            // A camera without scenes starts a new list.
            if (sceneBeans == null) {
                sceneBeans = new ArrayList<>();
            }
            if (isNewScene) {
                // A new scene takes ID size + 1, raised until no existing scene holds that ID.
                int newId = sceneBeans.size() + 1;
                for (int j = 0; j < sceneBeans.size(); j++) {
                    if (sceneBeans.get(j).getID() == newId) {
                        newId++;
                        j = -1;
                    }
                }
                scene.setID(newId);
                sceneBeans.add(scene);
            } else {
                // An existing scene replaces the entry with the same ID, and nothing is replaced
                // if no ID matches; an empty list takes the scene with ID 1.
                if (!sceneBeans.isEmpty()) {
                    for (int j = 0; j < sceneBeans.size(); j++) {
                        if (sceneBeans.get(j).getID() == scene.getID()) {
                            sceneBeans.set(j, scene);
                            break;
                        }
                    }
                } else {
                    scene.setID(1);
                    sceneBeans.add(scene);
                }
            }
            // Persist first, then close the dialog and go back to the tour tab.
            camera.resetSceneBeanListJson(sceneBeans);
            mainActivity.cameraDao.updateBbOnly(camera);
            mainActivity.commDialog.dismiss();
            Tools.showToast(R.string.save_success);
            mainActivity.listMode = 6;
            mainActivity.clickTabTour();
        }
    }
}
