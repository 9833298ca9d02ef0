/*
 * Opens the edit dialog for a tapped group in GroupListFragment. It loads the group's cameras and
 * the cameras from getBeanFromAutherNotLoop, and shows the group's cameras in a CamInGropAdapter
 * list. It then builds a CommDialog titled with the group name, with a right button that reads
 * Add. The GroupEditDialogListener receives both lists, the adapter, the group and the name field,
 * and handles the dialog's clicks.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.CamInGropAdapter;
import com.evvelix.fomako.kd.live.adapter.set.GroupSetListAdapter;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

import java.util.List;

public final class GroupItemCallback implements GroupSetListAdapter.GroupCallBack {
    public final GroupListFragment fragment;

    public GroupItemCallback(GroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callbackMsg(long type, GroupBean groupBean) {
        // Any non-null group opens the dialog; the type code is not checked.
        if (groupBean == null) {
            return;
        }
        GroupListFragment fragment = this.fragment;
        List<CameraBean> beanFromGroup = fragment.cameraDao.getBeanFromGroup(groupBean.getId());
        List<CameraBean> beanFromAutherNotLoop = fragment.cameraDao.getBeanFromAutherNotLoop();
        View inflate = LayoutInflater.from(fragment.mActivity).inflate(R.layout.dialog_group_add, null);
        ListView listView = (ListView) inflate.findViewById(R.id.poll_res_list);
        EditText editText = (EditText) inflate.findViewById(R.id.nameet);
        KeyInputCall keyInputCall = fragment.keyInputCall;
        if (keyInputCall != null) {
            // Only the name field is registered with the key input handler.
            keyInputCall.setGlobalCall(new EditText[]{editText});
        }
        CamInGropAdapter camInGropAdapter = new CamInGropAdapter(fragment.getActivity(), beanFromGroup);
        listView.setAdapter(camInGropAdapter);
        // Refresh is turned off before the dialog shows; nothing here turns it back on.
        fragment.canRefresh = false;
        CommDialog commDialog = new CommDialog(fragment.mActivity, inflate);
        String string = fragment.mActivity.getResources().getString(R.string.Add);
        commDialog.setTitleStr(groupBean.getName()).setWindowSize(500, 600).setRightBtnText(string).setBtnRightTextColor(fragment.mActivity.getResources().getColor(R.color.whitesmoke)).setDialogBottomVisibility(0).setTitleLeftImgVisibility(0).setTitleRightImgVisibility(0).setTitleLineVisibility(0).show();
        commDialog.setOnDialogClickListener(new GroupEditDialogListener(fragment, commDialog, string, camInGropAdapter, beanFromAutherNotLoop, beanFromGroup, groupBean, editText));
    }
}
