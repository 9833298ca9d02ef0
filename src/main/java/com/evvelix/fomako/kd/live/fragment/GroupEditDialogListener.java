/*
 * Drives the group edit dialog, which switches between showing the group's current cameras and an
 * add mode that lists all cameras with check marks. The fragment's canRefresh flag records which
 * mode is active and is shared with the fragment. A right click with what 0 switches modes and,
 * when leaving add mode, copies the checked cameras into selectedCameras. A right click with what
 * 1 saves: it clears the group id of every stored member, assigns the selected cameras, updates
 * the name, writes the group as JSON to Constant.GroupMap and groupMapDao, and then reloads the
 * list.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.CamInGropAdapter;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

import java.util.List;
import java.util.Objects;

public final class GroupEditDialogListener implements CommDialog.OnDialogClickListener {

    public final GroupListFragment fragment;

    public final CommDialog dialog;
    public final String normalBtnText;
    public final CamInGropAdapter adapter;
    public final List cameras;
    public final List selectedCameras;
    public final GroupBean group;
    public final EditText nameInput;

    public GroupEditDialogListener(GroupListFragment fragment, CommDialog dialog, String normalBtnText, CamInGropAdapter adapter, List cameras, List selectedCameras, GroupBean group, EditText nameInput) {
        this.fragment = fragment;

        this.dialog = dialog;
        this.normalBtnText = normalBtnText;
        this.adapter = adapter;
        this.cameras = cameras;
        this.selectedCameras = selectedCameras;
        this.group = group;
        this.nameInput = nameInput;
    }

    @Override
    public final void onLeftClick(int what) {
        // In add mode the left button cancels back to the member view without keeping the new
        // checks, so selectedCameras is shown unchanged; otherwise it closes the dialog.
        if (fragment.canRefresh) {
            fragment.canRefresh = false;
            dialog.setRightBtnText(normalBtnText);
            dialog.refreshViewText();
            adapter.setAddModel(fragment.canRefresh);
            adapter.resetListData(selectedCameras);
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public final void onRightClick(int what) {
        if (what == 0) {
            if (fragment.canRefresh) {
                fragment.canRefresh = false;
                dialog.setRightBtnText(normalBtnText);
                dialog.refreshViewText();
                adapter.setAddModel(fragment.canRefresh);
                // Rebuilds selectedCameras from the checked entries, so unchecking a camera in add
                // mode removes it from the group on save.
                if (cameras != null) {
                    selectedCameras.clear();
                    for (int i = 0; i < cameras.size(); i++) {
                        if (((CameraBean) cameras.get(i)).isSelect()) {
                            selectedCameras.add((CameraBean) cameras.get(i));
                        }
                    }
                }

                adapter.resetListData(selectedCameras);
            } else {
                fragment.canRefresh = true;
                String confirm = fragment.mActivity.getResources().getString(R.string.confirm);
                dialog.setRightBtnText(confirm);
                dialog.refreshViewText();
                // 标记已在分组中的摄像机
                if (cameras != null) {
                    // Before all cameras are shown, each one's check is reset and then set only if
                    // its _id matches a member of selectedCameras, so stale checks from earlier
                    // edits are dropped. For example, members with ids 4 and 7 leave only those
                    // two cameras checked.
                    for (int i = 0; i < cameras.size(); i++) {
                        ((CameraBean) cameras.get(i)).setSelect(false);
                        if (selectedCameras != null) {
                            for (int j = 0; j < selectedCameras.size(); j++) {
                                if (Objects.equals(((CameraBean) selectedCameras.get(j)).get_id(), ((CameraBean) cameras.get(i)).get_id())) {
                                    ((CameraBean) cameras.get(i)).setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                }
                adapter.setAddModel(fragment.canRefresh);
                adapter.resetListData(cameras);
            }
        } else if (what == 1) {
            // 确定
            //保存
            //1,取消原来的摄像机分组
            List<CameraBean> list = fragment.cameraDao.getBeanFromGroup(group.getId());
            // Detaching every stored member first means cameras left out of selectedCameras end
            // with group id 0; the selected cameras are reassigned to the group just below.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setGroupid(0);
                    fragment.cameraDao.updateBbOnly(list.get(i));
                }
            }

            if (selectedCameras != null && !selectedCameras.isEmpty()) {
                for (int i = 0; i < selectedCameras.size(); i++) {
                    ((CameraBean) selectedCameras.get(i)).setGroupid(group.getId());
                    group.addCamera((CameraBean) selectedCameras.get(i));
                    fragment.cameraDao.updateBbOnly((CameraBean) selectedCameras.get(i));
                }
            }
            //名称更新
            if (!TextUtils.isEmpty(nameInput.getText())) {
                // A blank input keeps the existing group name.
                String gn = nameInput.getText().toString();
                if (!TextUtils.isEmpty(gn)) {
                    group.setName(gn);
                }
            }

            //保存分组   写入数据库
            String jsonStr = GsonUtils.toJson(group);
            // The in-memory map is keyed by the group id, and the stored key is "GroupListKey"
            // plus the id, for example "GroupListKey3".
            Constant.GroupMap.put(group.getId(), jsonStr);
            fragment.groupMapDao.inputCrashVel("GroupListKey" + group.getId(), jsonStr, 1);
            dialog.dismiss();
            ToastUtils.showShort(R.string.save_success);
            fragment.initGroupList(false);
        }
    }
}
