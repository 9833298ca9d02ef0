/*
 * Lists presets with a running number and name, counting from 0 or from 1. resetListData copies
 * the caller's list and sets presetZero from the first preset's name: when that name starts with
 * "0", numbering starts at 0. getView writes the shown number back into each bean through setTime,
 * so after drawing, the bean's time holds its row number. Clicks and long clicks on a row go to a
 * PresetClickListener that gets this adapter, the row's holder and its bean.
 */
package com.evvelix.fomako.kd.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.PresetClickListener;
import app.ui.adapter.PresetViewHolder;

/**
 * 预置点列表适配器
 */
public class PresetListAdapter extends BaseAdapter {

    public final Context context;
    public LayoutInflater inflater = null;
    public ArrayList beanList = new ArrayList<PresetBean>();
    /**
     * True when the first preset's name starts with "0". Callers read it through isPresetZore.
     */
    public volatile boolean presetZero = false;
    public PresetCallBack callBack;
    public PresetViewHolder holder;

    public PresetListAdapter(Context cellBack, List<PresetBean> beans) {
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
        final PresetBean bean = (PresetBean) beanList.get(position);
        final PresetViewHolder holder = new PresetViewHolder();
        // Every call inflates a new row and ignores convertView.
        convertView = inflater.inflate(R.layout.view_item_preset, null);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.cameralay);
        ImageView choice = (ImageView) convertView.findViewById(R.id.choiceimg);
        ImageView editimg = (ImageView) convertView.findViewById(R.id.editimg);
        ImageView closeimg = (ImageView) convertView.findViewById(R.id.closeimg);
        holder.nameText = (TextView) convertView.findViewById(R.id.camerano);
        holder.stateText = (TextView) convertView.findViewById(R.id.cameraname);
        holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.camerainfo);
        holder.rootView = convertView.findViewById(R.id.lastline_1);
        convertView.setTag(holder);
        if (bean != null) {
            // At position 3 the row shows "No.3" and stores time 3 when presetZero is true, or
            // "No.4" and time 4 otherwise. The bean is changed each time its row is drawn.
            if (presetZero) {  //如果预置点从0开始编号，则序号也从0开始
                holder.nameText.setText("No." + (position));
                bean.setTime(position);
            }else{
                holder.nameText.setText("No." + (position + 1));
                bean.setTime(position+1);
            }
            holder.stateText.setText("name: " + bean.getName());
        }
        holder.rootView.setVisibility(View.GONE);
        // The same listener handles click and long click, and it is attached only for a non-null
        // bean.
        PresetClickListener cameraclk = new PresetClickListener(this,holder,bean);
        if (bean != null) {
            holder.selectLayout.setOnClickListener(cameraclk);
            holder.selectLayout.setOnLongClickListener(cameraclk);
        }

        return convertView;
    }
    public void resetListData(List<PresetBean> dataBeans) {
        beanList = new ArrayList();
        // Reset first, so a new list whose first name is empty, null or missing falls back to
        // numbering from 1.
        presetZero = false;
        if (dataBeans != null && !dataBeans.isEmpty()) {
            // Only the first preset decides: a first name of "01" turns on zero-based numbering
            // for the whole list.
            if(dataBeans.get(0) != null && !TextUtils.isEmpty(dataBeans.get(0).getName()))
                presetZero = dataBeans.get(0).getName().startsWith("0");
            beanList.addAll(dataBeans);
        }
        notifyDataSetChanged();
    }

    public void setCallBackDailog(PresetCallBack cellBack) {
        callBack = cellBack;
    }

    public boolean isPresetZore(){
        return presetZero;
    }

    public interface PresetCallBack {
        void callbackMsg(long ret, PresetBean info);
    }
}
