/*
 * Settings screen that lists the camera groups. Each group is read as JSON from the static
 * Constant.GroupMap, slots 1 to 9. In refresh mode every group's camera membership is rebuilt from
 * OrmCameraDao, serialised again and written both to the map and, through OrmMapDao, to storage.
 * initGroupList loads the groups and binds them to a GroupSetListAdapter inside a pull-to-refresh
 * list. updateRecyclerViewData reloads the groups in read-only mode.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.GroupSetListAdapter;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingGrouplistBinding;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;

import app.dialog.MessageRouter;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends BaseFragment implements View.OnClickListener {
    public FragmentSettingGrouplistBinding fragmentBinding;
    public ListView listView;

    /**
     * Holds GroupBean objects in GroupMap key order; it is replaced, not refilled, on reload.
     */
    public ArrayList groupBeans;
    public GroupSetListAdapter groupAdapter;
    public PullToRefreshListView groupListView;
    public OrmCameraDao cameraDao = null;
    public OrmMapDao groupMapDao;
    public KeyInputCall keyInputCall;
    public final MessageRouter uiHandler = new MessageRouter(this, Looper.getMainLooper(),6);
    public volatile boolean canRefresh = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_grouplist, container, false);
        groupListView = fragmentBinding.cameralistlay;
        fragmentBinding.setUi(this);
        return fragmentBinding.getRoot();
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentBinding != null) {
            fragmentBinding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraDao = new OrmCameraDao(getActivity());
        groupMapDao = new OrmMapDao(getActivity());

        initGroupList(true);
    }

    public final ArrayList loadGroups(boolean refresh){//true 刷新并加载， false仅加载
        // Returns null when the DAO or the static map is missing. Otherwise it walks keys 1 to 9
        // inclusive and skips empty entries; for example, a map holding keys 2 and 5 yields two
        // beans in that order.
        if(groupMapDao==null || Constant.GroupMap == null){
            return null;
        }
        ArrayList array = new ArrayList();
        for(int l=1; l< 10;l++){
            String curGroup = Constant.GroupMap.get(l);
            if(TextUtils.isEmpty(curGroup)){
                continue;
            }
            GroupBean bean = GsonUtils.fromJson(curGroup,GroupBean.class);
            if(bean!=null){
                if(refresh){
                    // Membership is rebuilt from scratch, so cameras removed from the group in the
                    // database drop out instead of piling up.
                    bean.clearCameras();
                    List<CameraBean> beans = cameraDao.getBeanFromGroup(bean.getId());
                    if(beans!=null){
                        for(int m=0;m<beans.size();m++){
                            bean.addCamera(beans.get(m));
                        }
                    }
                    bean.getTotal();
                    curGroup = GsonUtils.toJson(bean);
                    // The updated JSON is stored under the bean's own id in the map and persisted
                    // under "GroupListKey" plus that id, for example "GroupListKey3" for id 3.
                    Constant.GroupMap.put(bean.getId(), curGroup);
                    groupMapDao.inputCrashVel("GroupListKey"+bean.getId(), curGroup, 1);
                } else{
                    bean.getTotal();
                }
                array.add(bean);
            }
        }
        return array;
    }
    public final void initGroupList(boolean refresh){//true 刷新并加载， false仅加载
        if(groupListView==null){
            return;
        }
        // The inner ListView comes from the pull-to-refresh wrapper, and the transparent selector
        // hides the default pressed highlight.
        listView = groupListView.getRefreshableView();
        listView.setSelector(R.color.transparent);
        if(listView==null){
            return;
        }
        // With refresh true, loading also rewrites every group's stored membership, as onViewCreated
        // does on first display.
        groupBeans = loadGroups(refresh);
        groupAdapter = new GroupSetListAdapter(getActivity(), groupBeans);
        groupAdapter.setCallBackDailog(new GroupItemCallback(this));
        listView.setAdapter(groupAdapter);

        groupListView.setOnRefreshListener(new GroupListRefreshListener(this));
        groupListView.setOnLastItemVisibleListener(new GroupListLastItemListener(this));
    }

    public void setState(final boolean isView) {
        groupAdapter.notifyDataSetChanged();
    }

    public void updateRecyclerViewData() {
        // The old list is emptied before being replaced by a read-only reload, so cached
        // membership is shown without asking the camera DAO again.
        groupBeans.clear();
        groupBeans = loadGroups(false);
        groupAdapter.resetListData(groupBeans);
    }

    public void setKeyInputCall(KeyInputCall keyInputCall){
        this.keyInputCall = keyInputCall;
    }
}
