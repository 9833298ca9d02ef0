/*
 * Feeds a ListView with GroupBean rows, each showing the group's id, name and device total.
 * resetListData copies the given groups and redraws, and getView builds each row new from that
 * copy. Taps on a row's info area, edit image or close image go to a GroupClickListener made from
 * this adapter, the row's holder and its group. GroupCallBack is the callback type stored through
 * setCallBackDailog.
 */
package com.evvelix.fomako.kd.live.adapter.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.sdk.db.bean.GroupBean;
import com.evvelix.fomako.kd.live.R;

import java.util.ArrayList;
import java.util.List;

import adapter.GroupClickListener;
import adapter.GroupViewHolder;

public class GroupSetListAdapter extends BaseAdapter {
    public final Context context;
    public GroupViewHolder holder = null;
    public LayoutInflater inflater = null;
    /**
     * Copy of the last list passed to resetListData; unlike the camera adapters, no reference to
     * the caller's list is kept.
     */
    public ArrayList groupList = new ArrayList();
    public GroupCallBack callBack;

    public GroupSetListAdapter(Context context, List<GroupBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resetListData(list);
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Object getItem(int i) {
        return groupList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        GroupBean group = (GroupBean) groupList.get(position);
        GroupViewHolder holder = new GroupViewHolder();
        // A fresh row and holder are made on every call, never reusing the recycled view.
        view = inflater.inflate(R.layout.view_item_groups, null);
        holder.layout = view.findViewById(R.id.cameralay);
        ImageView choiceImageView = view.findViewById(R.id.choiceimg);
        holder.editImageView = view.findViewById(R.id.editimg);
        holder.closeImageView = view.findViewById(R.id.closeimg);
        holder.nameTextView = view.findViewById(R.id.camerano);
        holder.nameTextView2 = view.findViewById(R.id.cameraname);
        TextView ipTextView = view.findViewById(R.id.numbertv);
        TextView hardwareTextView = view.findViewById(R.id.timetv);
        holder.infoLayout = view.findViewById(R.id.camerainfo);
        holder.lastLine = view.findViewById(R.id.lastline_1);
        TextView protocolTextView = view.findViewById(R.id.protv);
        holder.groupTextView = view.findViewById(R.id.grouptv);
        view.setTag(holder);
        if (group != null) {
            // Unlike the camera lists, the leading number is the group's own id, not the row
            // position.
            holder.nameTextView.setText(group.getId() + "");
            holder.nameTextView2.setText(group.getName());
            // The total is shown as is, so a total of 0 reads "devices: 0".
            holder.groupTextView.setText("devices: " + group.getTotal());
        }
        holder.lastLine.setVisibility(View.GONE);
        // Only the last row's bottom line is visible.
        if (position == groupList.size() - 1) {
            holder.lastLine.setVisibility(View.VISIBLE);
        }
        GroupClickListener clickListener = new GroupClickListener(this, holder, group);
        if (group != null) {
            holder.infoLayout.setOnClickListener(clickListener);
            holder.editImageView.setOnClickListener(clickListener);
            holder.closeImageView.setOnClickListener(clickListener);
        }
        return view;
    }

    /**
     * 重置列表数据
     */
    public void resetListData(List<GroupBean> devSrcList) {
        // Null or empty input gives an empty list and zero rows.
        groupList = new ArrayList();
        if (devSrcList != null && !devSrcList.isEmpty()) {
            groupList.addAll(devSrcList);
        }
        notifyDataSetChanged();
    }

    public void setCallBackDailog(GroupCallBack c) {
        callBack = c;
    }

    /**
     * Carries a group id together with its GroupBean record to whoever is set through
     * setCallBackDailog.
     */
    public interface GroupCallBack {
        void callbackMsg(long groupid, GroupBean record);
    }
}
