/*
 * Feeds a ListView with the camera list for the settings screen, one row per CameraBean. Each row
 * shows the camera's position number, alias or name, IP, hardware, protocol and group id.
 * resetListData swaps in a copy of the caller's list and redraws, and getView builds each row
 * fresh from that copy. Taps on the info area and on the edit, close, up, down and top images all
 * go to one CamSetClickListener per row, which receives this adapter, the row's holder and its
 * camera.
 */
package com.evvelix.fomako.kd.live.adapter.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.interfaces.CameraCallBack;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;

import java.util.ArrayList;
import java.util.List;

import holder.CamSetViewHolder;

import adapter.CamSetClickListener;

public class CamSetListAdapter extends BaseAdapter {
    public final Context context;
    public CamSetViewHolder holder = null;
    public LayoutInflater inflater = null;
    public AlertDialogConfirm confirmDialog;
    /**
     * Copy of the last list given to resetListData; the rows, the count and getItem all come from
     * it.
     */
    public ArrayList cameraList = new ArrayList();
    public CameraCallBack callBack;
    /**
     * Same object as the last list passed in, not a copy, and null when null was passed.
     */
    public List sourceList = new ArrayList();

    public CamSetListAdapter(Context context, List<CameraBean> list) {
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
        // Every call inflates a new row with a new holder and ignores the recycled view.
        view = inflater.inflate(R.layout.view_item_cameras, null);
        holder.layout = view.findViewById(R.id.cameralay);
        holder.choiceImageView = view.findViewById(R.id.choiceimg);
        holder.editImageView = view.findViewById(R.id.editimg);
        holder.closeImageView = view.findViewById(R.id.closeimg);
        holder.nameTextView = view.findViewById(R.id.camerano);
        holder.nameTextView2 = view.findViewById(R.id.cameraname);
        holder.ipTextView = view.findViewById(R.id.numbertv);
        holder.hardwareTextView = view.findViewById(R.id.timetv);
        holder.infoLayout = view.findViewById(R.id.camerainfo);
        holder.lastLine = view.findViewById(R.id.lastline_1);
        holder.protocolTextView = view.findViewById(R.id.protv);
        holder.groupTextView = view.findViewById(R.id.grouptv);
        holder.upImageView = view.findViewById(R.id.upimg);
        holder.downImageView = view.findViewById(R.id.downimg);
        holder.topImageView = view.findViewById(R.id.topimg);
        view.setTag(holder);
        // Null entries keep the layout's default texts and receive no listeners.
        if (camera != null) {
            holder.nameTextView.setText(position + 1 + "");
            holder.nameTextView2.setText(camera.getAliasOrName());
            holder.ipTextView.setText(camera.getIp());
            holder.hardwareTextView.setText(camera.getHardware());
            holder.protocolTextView.setText(camera.getProtocol());
            // The raw group id follows the prefix, so id 3 shows "group: 3".
            holder.groupTextView.setText("group: " + camera.getGroupid());
        }
        holder.lastLine.setVisibility(View.GONE);
        // Only the last row shows its bottom line, so with a single camera it appears on position
        // 0.
        if (position == cameraList.size() - 1) {
            holder.lastLine.setVisibility(View.VISIBLE);
        }
        // The listener gets this row's holder, so it can reach the row's views as well as the
        // adapter's public fields.
        CamSetClickListener clickListener = new CamSetClickListener(this, holder, camera);
        if (camera != null) {
            holder.infoLayout.setOnClickListener(clickListener);
            holder.editImageView.setOnClickListener(clickListener);
            holder.closeImageView.setOnClickListener(clickListener);
            holder.upImageView.setOnClickListener(clickListener);
            holder.downImageView.setOnClickListener(clickListener);
            holder.topImageView.setOnClickListener(clickListener);
        }
        return view;
    }

    /**
     * 重置列表数据
     */
    public void resetListData(List<CameraBean> devSrcList) {
        // Rebuilt from scratch on each call; a null or empty list leaves no rows, and
        // notifyDataSetChanged makes the ListView redraw.
        cameraList = new ArrayList();
        if (devSrcList != null && !devSrcList.isEmpty()) {
            cameraList.addAll(devSrcList);
        }
        sourceList = devSrcList;
        notifyDataSetChanged();
    }

    public void setCallBackDailog(CameraCallBack c) {
        callBack = c;
    }
}
