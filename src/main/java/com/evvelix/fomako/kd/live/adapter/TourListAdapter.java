/*
 * Lists tour groups with a running number and name, and puts a status mark on the row whose ID
 * matches lastItem. Rows are read from beanList, which resetListData rebuilds as a copy. Clicks
 * and long clicks go to a TourListClickListener that gets this adapter, the row's holder and its
 * bean. setCallbackMsg turns a start or stop request into callback codes for the host screen.
 * setLastItemObj only stores the tour, so the mark moves when the list is next redrawn.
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

import com.ralvotec.sdk.db.bean.SceneBean;
import com.evvelix.fomako.kd.live.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.TourListClickListener;
import app.ui.adapter.TourViewHolder;

/**
 * 巡航组列表
 */
public class TourListAdapter extends BaseAdapter {

    public final Context context;
    public LayoutInflater inflater = null;
    public ArrayList beanList = new ArrayList<SceneBean>();
    public TourViewHolder holder;
    public PresetCallBack callBack;
    /**
     * Tour whose row shows the status mark. It is compared by ID, so a different instance with the
     * same ID still matches, and null shows no mark.
     */
    public SceneBean lastItem;


    public TourListAdapter(Context cellBack, List<SceneBean> beans) {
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
        final SceneBean bean = (SceneBean) beanList.get(position);
        final TourViewHolder holder = new TourViewHolder();
        // Every call inflates a new row and ignores convertView.
        convertView = inflater.inflate(R.layout.view_item_tour, null);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.cameralay);
        ImageView choice = (ImageView) convertView.findViewById(R.id.choiceimg);
        ImageView editimg = (ImageView) convertView.findViewById(R.id.editimg);
        ImageView closeimg = (ImageView) convertView.findViewById(R.id.closeimg);
        holder.nameText = (TextView) convertView.findViewById(R.id.camerano);
        holder.stateText = (TextView) convertView.findViewById(R.id.cameraname);
        holder.statusImage = (ImageView) convertView.findViewById(R.id.startimg);
        holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.camerainfo);
        holder.rootView = convertView.findViewById(R.id.lastline_1);
        convertView.setTag(holder);
        if (bean != null) {
            // One-based number: position 0 shows "No.1".
            holder.nameText.setText("No." + (position + 1));
            holder.stateText.setText("name: " + bean.getName());
        }
        holder.rootView.setVisibility(View.GONE);
        // The mark is hidden first and shown again below only on the matching row.
        holder.statusImage.setVisibility(View.GONE);
        // The same listener handles click and long click, and it is attached only for a non-null
        // bean.
        TourListClickListener cameraclk = new TourListClickListener(this,holder,bean);
        if (bean != null) {
            holder.selectLayout.setOnClickListener(cameraclk);
            holder.selectLayout.setOnLongClickListener(cameraclk);
            if (lastItem != null && lastItem.getID() == bean.getID()) {
                holder.statusImage.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
    /**
     * A null or empty list gives an empty adapter. lastItem is kept.
     */
    public void resetListData(List<SceneBean> dataBeans) {
        beanList = new ArrayList();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            beanList.addAll(dataBeans);
        }
        notifyDataSetChanged();
    }

    //记录上次列表中被点击的巡航组
    public void setLastItemObj(SceneBean sceneBean) {
        lastItem = sceneBean;
    }

    public void setCallBackDailog(PresetCallBack cellBack) {
        callBack = cellBack;
    }

    /**
     * Sends code 2 for a start and code 3 for a stop, together with the given tour. Nothing is
     * sent when there is no callback or the tour is null.
     */
    public static void setCallbackMsg(TourListAdapter adapter, SceneBean bean, boolean isStart) {
        if (adapter.callBack != null) {
            if (bean != null) {
                if (isStart){
                    adapter.callBack.callbackMsg(2, bean);
                }else {
                    adapter.callBack.callbackMsg(3, bean);
                }
            }
        }
    }

    public interface PresetCallBack {
        void callbackMsg(long ret, SceneBean info);
    }
}
