/*
 * Feeds a ListView with the cameras of one group, one row per CameraBean showing its position
 * number, name and IP. resetListData swaps in a copy of the caller's list and triggers a redraw,
 * and getView builds every row from that copy. The addModel flag decides whether a row shows the
 * select image or the remove image. Taps on a row's info area or either image go to a
 * CamInGropClickListener built from this adapter and that row's camera.
 */
package com.evvelix.fomako.kd.live.adapter.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.interfaces.CameraCallBack;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;

import java.util.ArrayList;
import java.util.List;

import holder.CamSetViewHolder;

import adapter.CamInGropClickListener;

public class CamInGropAdapter extends BaseAdapter {
    public final Context context;
    public LayoutInflater inflater = null;
    public AlertDialogConfirm confirmDialog;
    /**
     * Copy of the list last passed to resetListData; getCount, getItem and getView read only this,
     * so changes to the caller's list show only after another reset.
     */
    public ArrayList cameraList = new ArrayList();
    public CameraCallBack callBack;
    /**
     * The exact list object last passed to resetListData, not a copy, and null when null was
     * passed.
     */
    public List sourceList = new ArrayList();
    /**
     * Volatile so a value set from any thread is seen by the next getView; setting it does not
     * redraw rows already on screen.
     */
    public volatile boolean addModel = false;

    public CamInGropAdapter(Context context, List<CameraBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resetListData(list);
    }

    @Override
    public int getCount() {
        return cameraList.size();
    }

    @Override
    public Object getItem(int i) {
        return cameraList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CameraBean camera = (CameraBean) cameraList.get(position);
        CamSetViewHolder holder = new CamSetViewHolder();
        // A new row and holder are inflated on every call and the recycled view is ignored, so no
        // state carries over between rows.
        view = inflater.inflate(R.layout.view_item_group_cameras, null);
        LinearLayout layout = view.findViewById(R.id.cameralay);
        holder.editImageView = view.findViewById(R.id.editimg);
        holder.closeImageView = view.findViewById(R.id.closeimg);
        holder.nameTextView = view.findViewById(R.id.camerano);
        holder.nameTextView2 = view.findViewById(R.id.cameraname);
        holder.ipTextView = view.findViewById(R.id.numbertv);
        holder.hardwareTextView = view.findViewById(R.id.timetv);
        holder.infoLayout = view.findViewById(R.id.camerainfo);
        holder.lastLine = view.findViewById(R.id.lastline_1);
        holder.protocolTextView = view.findViewById(R.id.protv);
        TextView groupTextView = view.findViewById(R.id.grouptv);
        view.setTag(holder);
        // in add mode the select box is shown, otherwise the remove button
        if (addModel) {
            holder.editImageView.setVisibility(View.VISIBLE);
            holder.closeImageView.setVisibility(View.GONE);
        } else {
            holder.editImageView.setVisibility(View.GONE);
            holder.closeImageView.setVisibility(View.VISIBLE);
        }
        // A null entry keeps the layout's default texts and gets no click listeners below.
        if (camera != null) {
            // Rows are numbered from one, so position 0 shows "1" and position 4 shows "5".
            holder.nameTextView.setText(position + 1 + "");
            holder.nameTextView2.setText(camera.getName());
            holder.ipTextView.setText(camera.getIp());
            if (camera.isSelect()) {
                holder.editImageView.setImageResource(R.mipmap.selectdok);
            } else {
                holder.editImageView.setImageResource(R.mipmap.selectdef);
            }
        }
        holder.lastLine.setVisibility(View.GONE);
        // Only the final row shows its bottom line; with three cameras that is position 2.
        if (position == cameraList.size() - 1) {
            holder.lastLine.setVisibility(View.VISIBLE);
        }
        CamInGropClickListener clickListener = new CamInGropClickListener(this, camera);
        if (camera != null) {
            holder.infoLayout.setOnClickListener(clickListener);
            holder.editImageView.setOnClickListener(clickListener);
            holder.closeImageView.setOnClickListener(clickListener);
        }
        return view;
    }

    /**
     * 重置列表数据
     */
    public void resetListData(List<CameraBean> devSrcList) {
        // A fresh list is made on each call, so a null or empty input leaves zero rows.
        cameraList = new ArrayList();
        if (devSrcList != null && !devSrcList.isEmpty()) {
            cameraList.addAll(devSrcList);
        }
        sourceList = devSrcList;
        notifyDataSetChanged();
    }

    public void setAddModel(boolean addModel) {
        this.addModel = addModel;
    }

    public void setCallBackDailog(CameraCallBack c) {
        callBack = c;
    }

}
