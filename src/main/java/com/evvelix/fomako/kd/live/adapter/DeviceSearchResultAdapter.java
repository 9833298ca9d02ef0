/*
 * Lists devices found by a network search in a RecyclerView and lets the user tick the ones to
 * add, while blocking any device that already matches an existing camera. isAdded decides that
 * match by comparing IP and protocol against the given camera list, and every other method
 * consults it. Bound rows for added devices hide the checkbox and show the added label, clicks on
 * them are ignored, and bulk select and invert skip them. Selection lives in each item's own
 * selected flag, and getSelectedItem collects those into the ONVIF device list. The bulk methods
 * change only the flags, so visible rows change only when they are bound again.
 */
package com.evvelix.fomako.kd.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.DeviceSearchResultItem;
import com.evvelix.fomako.kd.live.databinding.ItemDeviceSearchResultBinding;
import com.evvelix.fomako.kd.live.interfaces.ItemClick;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.ui.adapter.SearchResultHolder;

/**
 * 设备搜索结果适配器
 */
public class DeviceSearchResultAdapter extends RecyclerView.Adapter<SearchResultHolder>
        implements ItemClick<DeviceSearchResultItem> {

    /**
     * 搜索到的设备列表
     */
    public final List items;
    /**
     * 已有的相机列表
     */
    public final List cameraBeans;
    private final List<DeviceSearchResultItem> selecteds = new ArrayList<>();

    public DeviceSearchResultAdapter(List<DeviceSearchResultItem> list, List<CameraBean> cameraList) {
        items = list;
        cameraBeans = cameraList;
    }

    /**
     * 判断是否已经在ptz列表中已经存在了
     */
    public final boolean isAdded(DeviceSearchResultItem result) {
        if (result != null && cameraBeans != null) {
            for (int i = 0; i < cameraBeans.size(); i++) {
                boolean flag = false;
                try {
                    if (cameraBeans.get(i) == null || ((CameraBean) cameraBeans.get(i)).getIp() == null) {
                        flag = false;
                    } else if (result.getDeviceIp() != null && ((CameraBean) cameraBeans.get(i)).getIp().equals(result.getDeviceIp())&&((CameraBean) cameraBeans.get(i)).getProtocol().equals(result.getProName())) {
                        flag = true;
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                if (flag) { //已在列表中
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * @return 获取选中转填了的Onvif设备列表
     */
    public LinkedList<ONVDevice> getSelectedItem() {
        // Builds a new list, in display order, of the selected items that carry ONVIF device info.
        // Selected items without that info are left out.
        LinkedList<ONVDevice> deviceList = new LinkedList<>();
        List list = items;
        for (int i = 0, size = list.size(); i < size; i++) {
            DeviceSearchResultItem item =
                    (DeviceSearchResultItem) list.get(i);
            if (item.isSelected() && item.getOnvifDeviceInfo() != null) {
                deviceList.add(item.getOnvifDeviceInfo());
            }
        }
        return deviceList;
    }

    /**
     * 全部选择
     * 遍历列表把未选择的设置成选择了
     */
    public void setItemSelectedAll() {
        // Sets every item that is not yet added to selected. Items that are already added keep
        // whatever flag they had.
        List list = items;
        for (int i = 0, size = list.size(); i < size; i++) {
            //已添加到节点的不能改变选择状态了。
            if (!isAdded((DeviceSearchResultItem) list.get(i))) {
                ((DeviceSearchResultItem) list.get(i)).setSelected(true);
            }
        }
    }

    /**
     * 反选
     */
    public void setItemSelectedInvert() {
        List list = items;
        for (int i = 0, size = list.size(); i < size; i++) {
            //已添加到节点的不能改变选择状态了。
            DeviceSearchResultItem item = (DeviceSearchResultItem) list.get(i);
            // Flips the flag of each item that is not added, so selected ones become unselected
            // and the rest become selected.
            if (!isAdded(item)) {
                item.setSelected(!item.isSelected());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SearchResultHolder holder, int position) {
        DeviceSearchResultItem item =
                (DeviceSearchResultItem) items.get(position);
        // One-based row number.
        holder.binding.id.setText(position + 1 + "");
        holder.binding.ip.setText(item.getDeviceIp());
        String name = item.getDeviceName();
        // Names longer than 12 characters are cut to their first 10 plus "..". A 15-character name
        // shows as 10 characters and "..", while names of 11 or 12 characters are shown whole.
        if (!TextUtils.isEmpty(name) && name.length() > 12)
            holder.binding.name.setText(name.substring(0, 10) + "..");
        else
            holder.binding.name.setText(name);

        holder.binding.protype.setText(item.getProName());
        // Added devices get an unchecked, invisible checkbox and the added label. The item's own
        // selected flag is left unchanged.
        if (isAdded(item)) { //已添加了的
            holder.binding.checkBox.setChecked(false);
            holder.binding.checkBox.setVisibility(View.INVISIBLE);
            holder.binding.added.setVisibility(View.VISIBLE);
        } else {
            holder.binding.checkBox.setChecked(item.isSelected());
            holder.binding.checkBox.setVisibility(View.VISIBLE);
            holder.binding.added.setVisibility(View.INVISIBLE);
        }
        // Passes the position, the item and this adapter to the binding's variables.
        holder.binding.setP(position);
        holder.binding.setBean(item);
        holder.binding.setIc(this);
    }

    @Override
    public void onClicked(View view, DeviceSearchResultItem data, int position) {
        //已被增加了,不可选择
        if (isAdded(data)) return;
        // The clicked view must contain the check_box view. The toggle updates both the item flag
        // and that checkbox directly, without rebinding the row.
        CheckBox checkBox = view.findViewById(R.id.check_box);
        //取反
        if (data.isSelected()) {
            data.setSelected(false);
            checkBox.setChecked(false);
        } else {
            data.setSelected(true);
            checkBox.setChecked(true);
        }
    }

    @NonNull
    @Override
    public SearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself. The binding is stored on the holder so
        // onBindViewHolder can reach its views.
        ItemDeviceSearchResultBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_device_search_result, parent, false);
        SearchResultHolder holder = new SearchResultHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}
