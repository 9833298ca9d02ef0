/*
 * Shows the presets of one tour group as list rows, in one of two modes: an add mode with a
 * selection mark on each preset, and a normal mode with close and tour-settings controls. Rows are
 * read from beanList, which resetListData rebuilds from the caller's list. Every clickable part of
 * a row is wired to one TourClickListener, which gets this adapter and the row's bean. The mode
 * flag, the preset-id list and the callback are plain fields that the listener and the host screen
 * read and set. setAddModel does not refresh the rows by itself.
 */
package com.evvelix.fomako.kd.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;
import com.evvelix.fomako.kd.live.view.dialog.TourTimeSDialog;

import java.util.ArrayList;
import java.util.List;

import ui.PresetTourViewHolder;
import app.ui.adapter.TourClickListener;

/**
 * 巡航组设置列表
 */
public class CamTourAdapter extends BaseAdapter {

    public final Context context;
    public LayoutInflater inflater = null;
    /**
     * Private copy of the rows. getCount, getItem and getView read only this list, so changes to
     * the caller's list show up only after resetListData.
     */
    public ArrayList beanList = new ArrayList<PresetBean>();
    /**
     * Holds the very list passed to resetListData, not a copy, and is null when that argument was
     * null.
     */
    public List dataList = new ArrayList();
    public PresetCallBack callBack;
    public AlertDialogConfirm confirmDialog;
    public TourTimeSDialog tourTimeDialog;
    /**
     * True for add mode. getView reads it for every row, so call setAddModel and then
     * notifyDataSetChanged to redraw.
     */
    public volatile boolean addModel = false;
    /**
     * Emptied on every resetListData. This adapter never adds to it itself, and getPresetIdList
     * hands out this same instance.
     */
    public final ArrayList presetIdList = new ArrayList();

    public CamTourAdapter(Context cellBack, List<PresetBean> beans) {
        context = cellBack;
        inflater = LayoutInflater.from(cellBack);
        resetListData(beans);

    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row and ignores convertView, so the holder and the listener
        // below are new for each row.
        final PresetBean bean = (PresetBean) beanList.get(position);
        PresetTourViewHolder holder = new PresetTourViewHolder();
        convertView = inflater.inflate(R.layout.view_item_tour_preset, null);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.cameralay);
        holder.editImage = (ImageView) convertView.findViewById(R.id.editimg);
        holder.closeImage = (ImageView) convertView.findViewById(R.id.closeimg);
        holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.timelay);
        holder.tourSetLayout = (LinearLayout) convertView.findViewById(R.id.toursetlay);
        holder.downImage = (ImageView) convertView.findViewById(R.id.downimg);
        holder.upImage = (ImageView) convertView.findViewById(R.id.upimg);
        holder.numberText = (TextView) convertView.findViewById(R.id.camerano);
        holder.idText = (TextView) convertView.findViewById(R.id.cameraname);
        holder.nameText = (TextView) convertView.findViewById(R.id.numbertv);
        holder.timeText = (TextView) convertView.findViewById(R.id.timetv);
        holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.camerainfo);
        holder.lastLineView = convertView.findViewById(R.id.lastline_1);
        holder.proText = (TextView) convertView.findViewById(R.id.protv);
        holder.groupText = (TextView) convertView.findViewById(R.id.grouptv);
        convertView.setTag(holder);
        // Add mode shows only the selection image. Normal mode shows the close image and the
        // tour-settings area instead.
        if (addModel) {
            holder.editImage.setVisibility(View.VISIBLE);
            holder.closeImage.setVisibility(View.GONE);
            holder.tourSetLayout.setVisibility(View.GONE);
        } else {
            holder.editImage.setVisibility(View.GONE);
            holder.closeImage.setVisibility(View.VISIBLE);
            holder.tourSetLayout.setVisibility(View.VISIBLE);
        }
        if (bean != null) {
            // One-based row number: position 0 shows "1".
            holder.numberText.setText(position + 1 + "");
            holder.idText.setText("ID: " + bean.getID());
            holder.nameText.setText("" + bean.getName());
            // The selection image is the checked mark when the preset is marked as called, and the
            // plain mark otherwise.
            if (bean.isCalled()) {
                holder.editImage.setImageResource(R.mipmap.selectdok);
            } else {
                holder.editImage.setImageResource(R.mipmap.selectdef);
            }
            // Shows the stored time divided by ten, with one decimal and an "S" suffix. A time of
            // 35 gives 3.5f * 10 = 35, which rounds to 35, and 35 / 10 = 3.5 is shown as "3.5S".
            float val = (float) Math.round(((float) (bean.getTime() / 10.0f)) * 10) / 10;
            holder.timeText.setText(val + "S");
        }

        // The bottom divider is shown only on the last row.
        holder.lastLineView.setVisibility(View.GONE);
        if (position == beanList.size() - 1) {
            holder.lastLineView.setVisibility(View.VISIBLE);
        }

        // One listener serves all six click targets. It is attached only when the bean is not
        // null, so a null row has no click handling.
        TourClickListener cameraclk = new TourClickListener(this,bean);
        if (bean != null) {
            holder.selectLayout.setOnClickListener(cameraclk);
            holder.editImage.setOnClickListener(cameraclk);
            holder.closeImage.setOnClickListener(cameraclk);
            holder.timeLayout.setOnClickListener(cameraclk);
            holder.downImage.setOnClickListener(cameraclk);
            holder.upImage.setOnClickListener(cameraclk);
        }

        return convertView;
    }

    /**
     * A null or empty list gives an empty adapter. In every case the preset-id list is cleared and
     * the view is told to redraw.
     */
    public void resetListData(List<PresetBean> dataBeans) {
        beanList = new ArrayList();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            beanList.addAll(dataBeans);
        }
        dataList = dataBeans;
        presetIdList.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getPresetIdList() {
        return presetIdList;
    }

    public void setAddModel(boolean value) {
        addModel = value;
    }

    public void setCallBackDailog(PresetCallBack cellBack) {
        callBack = cellBack;
    }

    public interface PresetCallBack {
        void callbackMsg(long ret, PresetBean info);
    }
}
