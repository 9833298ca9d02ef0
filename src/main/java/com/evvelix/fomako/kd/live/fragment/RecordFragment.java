/*
 * Lists stored records in a four-column grid, split into tabs. onViewCreated sets the title,
 * attaches one shared RecordToolbarClickListener to every toolbar view, and builds the list;
 * onResume builds it again. setupRecyclerView creates a fresh OrmRecordDao and grid layout, then
 * calls loadRecords. loadRecords queries the DAO according to selectedTab and installs a new
 * RecordAdapter. setTabSelected only stores the tab and recolours the labels; it does not reload
 * the list.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.db.dao.OrmRecordDao;
import com.ralvotec.sdk.tool.DisplayUtil;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.RecordAdapter;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingRecordBinding;
import com.evvelix.fomako.kd.live.view.ItemDecorationUtil;
import com.evvelix.fomako.kd.live.view.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecordFragment extends BaseFragment  {

    public FragmentSettingRecordBinding binding;
    public RecordAdapter recordAdapter;
    /**
     * Replaced with a new DAO on every setupRecyclerView call.
     */
    public OrmRecordDao recordDao;
    /**
     * Starts at 1, so the first load queries type 1 and the tab highlighted by status 1 (phototv)
     * is the default.
     */
    public int selectedTab=1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.versionInfoTitle.sysFragTitleImg.setVisibility(View.INVISIBLE);
        binding.versionInfoTitle.sysFragTitleTv.setText(getString(R.string.sys_record));

        // A single listener instance serves all nine views and holds a reference to this fragment.
        RecordToolbarClickListener listener=new RecordToolbarClickListener(this);
        binding.videotv.setOnClickListener( listener);//录像
        binding.phototv.setOnClickListener( listener);//照片
        binding.collectiontv.setOnClickListener( listener);//任务收藏
        binding.recoverytv.setOnClickListener( listener);//任务回收
        binding.selectAll.setOnClickListener( listener);
        binding.delete.setOnClickListener( listener);
        binding.Export.setOnClickListener( listener);
        binding.selectInvert.setOnClickListener( listener);
        binding.setbt.setOnClickListener( listener);
        setupRecyclerView();
    }

    @Override
    public void onAttach(@NonNull @NotNull Context mContext) {
        super.onAttach(mContext);
    }
    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so it shows the DAO's current contents each time
        // the fragment returns to the foreground.
        setupRecyclerView();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_record, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onCreateView has produced a binding.
        if (binding != null) {
            binding.unbind();
        }
    }

    public final void setupRecyclerView() {
        // Relies on mActivity from BaseFragment being set by the time the view is created.
        recordDao=new OrmRecordDao(mActivity);
        //定义为4列的网格面板用于显示录像预览
        binding.reocrdList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.reocrdList.setItemAnimator(new DefaultItemAnimator());
        binding.reocrdList.addItemDecoration(new  ItemDecorationUtil( 0, 0, 0, 0));
        loadRecords();
    }

    /**
     * 根据当前选择标签，显示不同的数据
     */
    public final void loadRecords(){
        //  1:拍照       2:录像       3:收藏
        List<RecordFileBean> list=new ArrayList<>();
        // Tabs 1 and 2 pass the tab number as the type; tab 3 asks for status 2 instead. Any other
        // value keeps the empty list, so the grid shows nothing. For example, selectedTab = 3 runs
        // getKeyFromStatus(2).
        if(selectedTab==1||selectedTab==2){
            //通过标签获取
            list=  recordDao.getKeyFromType(selectedTab);
        }else if(selectedTab==3){
            //通过状态获取
            list=  recordDao.getKeyFromStatus(2);
        }

        // A new adapter is built for every load rather than updating the old one's data.
        recordAdapter=new RecordAdapter(list);
        //添加间隔
        HashMap<String,Integer> spaceMap = new HashMap<>();
        // Adds 5 dp below and 10 dp to the right of each item, converted to pixels for the current
        // display.
        spaceMap.put("bottom_decoration",DisplayUtil.dp2px( 5,mActivity));
        spaceMap.put("right_decoration",DisplayUtil.dp2px( 10,mActivity));
        for (int i = binding.reocrdList.getItemDecorationCount() - 1; i >= 0; i--) {
            if (binding.reocrdList.getItemDecorationAt(i) instanceof RecyclerViewSpacesItemDecoration) {
                binding.reocrdList.removeItemDecorationAt(i);
            }
        }
        binding.reocrdList.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        binding.reocrdList.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Static, taking the fragment explicitly; its binding must already exist. All tag bars are
     * reset to grey and three labels to whitesmoke, then only the matching pair is painted yellow.
     * For example, status 2 highlights videotv and videotvtag. A status outside 1–3 leaves every
     * tab unhighlighted.
     */
    public static void setTabSelected(RecordFragment fragment, int status) {
        // 1:拍照  2:录像  3:收藏
        fragment.selectedTab =status;
        fragment.binding.videotvtag.setBackgroundColor(fragment.getResources().getColor(R.color.rokebg_grey));
        fragment.binding.phototvtag.setBackgroundColor(fragment.getResources().getColor(R.color.rokebg_grey));
        fragment.binding.collectiontvtag.setBackgroundColor(fragment.getResources().getColor(R.color.rokebg_grey));
        fragment.binding.recoverytvtag.setBackgroundColor(fragment.getResources().getColor(R.color.rokebg_grey));

        fragment.binding.videotv.setTextColor(fragment.getResources().getColor(R.color.whitesmoke));
        fragment.binding.phototv.setTextColor(fragment.getResources().getColor(R.color.whitesmoke));
        fragment.binding.collectiontv.setTextColor(fragment.getResources().getColor(R.color.whitesmoke));

        if (status==2) {
            fragment.binding.videotv.setTextColor(fragment.getResources().getColor(R.color.rokebg_yelle));
            fragment.binding.videotvtag.setBackgroundColor(fragment.getResources().getColor(R.color.rokebg_yelle));

        } else if (status==1) {
            fragment.binding.phototv.setTextColor(fragment.getResources().getColor(R.color.rokebg_yelle));
            fragment.binding.phototvtag.setBackgroundColor(fragment.getResources().getColor(R.color.rokebg_yelle));
        } else if (status==3) {
            fragment.binding.collectiontv.setTextColor(fragment.getResources().getColor(R.color.rokebg_yelle));
            fragment.binding.collectiontvtag.setBackgroundColor(fragment.getResources().getColor(R.color.rokebg_yelle));
        }

    }
}
