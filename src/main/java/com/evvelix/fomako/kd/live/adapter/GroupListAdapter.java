/*
 * Shows groups as rows with their id and name, and highlights the row whose id equals groupId.
 * Each row's info area gets a GroupItemClickListener. A tap reports through callBack, records the
 * tapped id in groupId and redraws the list, so the highlight follows the last tap. Rows are read
 * from beanList, which resetListData rebuilds as a copy of the caller's list.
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

import com.ralvotec.sdk.db.bean.GroupBean;
import com.evvelix.fomako.kd.live.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.PresetViewHolder;

/**
 * 分组列表适配器
 */
public class GroupListAdapter extends BaseAdapter {

    public final Context context;
    public LayoutInflater inflater = null;
    public ArrayList beanList = new ArrayList<GroupBean>();
    public GroupCallBack callBack;
    /**
     * Id of the highlighted group. It starts at -1, resetListData leaves it unchanged, and it is
     * set by setGroupID or by a row tap.
     */
    public int groupId = -1;

    public GroupListAdapter(Context cellBack, List<GroupBean> beans) {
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
        final GroupBean bean = (GroupBean) beanList.get(position);
        final PresetViewHolder holder = new PresetViewHolder();
        // Every call inflates a new row and ignores convertView.
        convertView = inflater.inflate(R.layout.view_item_mgroup, null);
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
            // The first text shows the group id. The second shows its name, or "NULL" when the
            // name is null or empty.
            holder.nameText.setText(bean.getId()+"");
            if (TextUtils.isEmpty(bean.getName())) {
                holder.stateText.setText("NULL");
            } else {
                holder.stateText.setText(bean.getName());
            }

            // The current group gets the highlight colour and the others get the normal colour.
            // Both colours are set each time because rows are built fresh.
            if(bean.getId() == groupId){
                holder.stateText.setTextColor(context.getColor(R.color.kdtbtvpress));
            }else{
                holder.stateText.setTextColor(context.getColor(R.color.whitesmoke));
            }
        }
        // The divider is hidden on every row.
        holder.rootView.setVisibility(View.GONE);
        // Only the info area is clickable, and only for a non-null bean.
        GroupItemClickListener cameraclk = new GroupItemClickListener(this,bean);
        if (bean != null) {
            holder.selectLayout.setOnClickListener(cameraclk);
        }
        return convertView;
    }

    /**
     * A null or empty list gives an empty adapter.
     */
    public void resetListData(List<GroupBean> dataBeans) {
        beanList = new ArrayList();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            beanList.addAll(dataBeans);
        }
        notifyDataSetChanged();
    }

    public void setCallBackDailog(GroupCallBack cellBack) {
        callBack = cellBack;
    }
    public void setGroupID(int mgroupID) {
        groupId = mgroupID;
    }

    public interface GroupCallBack {
        void callbackMsg(long ret, GroupBean info);
    }
}
