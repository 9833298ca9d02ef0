/*
 * List adapter for the camera list. Each row shows a 1-based number, the alias or name, the UART
 * port and rate or the IP, and the protocol with its group. Selected cameras get a highlighted
 * background. resetListData numbers the given beans by position and takes them as the list. Click
 * and long-click on a row's info area go to a CamListClickListener built with this adapter and the
 * row's bean. callBack is stored by setCallBackDailog.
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

import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.interfaces.CameraCallBack;

import app.ui.adapter.CamListClickListener;
import app.ui.adapter.CamViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CamMListAdapter extends BaseAdapter {
    /**
     * Only stored here, by setCallBackDailog; this class never reads it.
     */
    public CameraCallBack callBack;
    public ArrayList cameras = new ArrayList();
    public LayoutInflater inflater = null;

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return this.cameras.size();
    }

    @Override
    public Object getItem(int i) {
        return this.cameras.get(i);
    }

    public CamMListAdapter(Context context, List<CameraBean> list) {
        this.inflater = LayoutInflater.from(context);
        resetListData(list);
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CameraBean cameraBean = (CameraBean) this.cameras.get(i);
        CamViewHolder camViewHolder = new CamViewHolder();
        View inflate = this.inflater.inflate(R.layout.view_item_mcameras, (ViewGroup) null);
        camViewHolder.selectView = (LinearLayout) inflate.findViewById(R.id.itembglayout);
        LinearLayout cameraLayout = (LinearLayout) inflate.findViewById(R.id.cameralay);
        camViewHolder.leftIcon = (ImageView) inflate.findViewById(R.id.choiceimg);
        camViewHolder.rightIcon = (ImageView) inflate.findViewById(R.id.editimg);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.closeimg);
        camViewHolder.nameText = (TextView) inflate.findViewById(R.id.camerano);
        camViewHolder.statusText = (TextView) inflate.findViewById(R.id.cameraname);
        camViewHolder.infoText = (TextView) inflate.findViewById(R.id.iptv);
        camViewHolder.valueText = (TextView) inflate.findViewById(R.id.protocoltv);
        camViewHolder.layout = (LinearLayout) inflate.findViewById(R.id.camerainfo);
        camViewHolder.checkView = inflate.findViewById(R.id.lastline_1);
        inflate.setTag(camViewHolder);
        if (cameraBean != null) {
            // The number shown comes from the list position, which matches the index set in
            // resetListData.
            camViewHolder.nameText.setText("" + (i + 1));
            // An empty alias-or-name shows the literal text "NULL".
            if (TextUtils.isEmpty(cameraBean.getAliasOrName())) {
                camViewHolder.statusText.setText("NULL");
            } else {
                camViewHolder.statusText.setText(cameraBean.getAliasOrName());
            }
            // UART cameras show port and baud rate, as in "COM - rate"; others show their IP.
            if (cameraBean.isUART()) {
                camViewHolder.infoText.setText(cameraBean.getUARTCom() + " - " + cameraBean.getUARTRate());
            } else {
                camViewHolder.infoText.setText(cameraBean.getIp());
            }
            camViewHolder.valueText.setText(cameraBean.getProtocol() + "  grp: " + cameraBean.getGroupid());
        }
        // checkView is shown only on the last row.
        camViewHolder.checkView.setVisibility(View.GONE);
        if (i == this.cameras.size() - 1) {
            camViewHolder.checkView.setVisibility(View.VISIBLE);
        }
        // The listener is built for every row but attached only when the bean is non-null, so null
        // rows do not respond to taps.
        CamListClickListener camListClickListener = new CamListClickListener(this, cameraBean);
        if (cameraBean != null) {
            camViewHolder.layout.setOnClickListener(camListClickListener);
            camViewHolder.layout.setOnLongClickListener(camListClickListener);
            // Selection is shown two ways: the row background image, and the selected state of the
            // name text.
            if (cameraBean.isSelect()) {
                camViewHolder.statusText.setSelected(true);
                ((LinearLayout) camViewHolder.selectView).setBackgroundResource(R.mipmap.ipcitembg_sel_new);
            } else {
                ((LinearLayout) camViewHolder.selectView).setBackgroundResource(R.mipmap.ipcitembg_new);
                camViewHolder.statusText.setSelected(false);
            }
        }
        return inflate;
    }

    /**
     * Writes a 1-based index into each bean of the caller's list, so those objects change too. The
     * beans are then copied into a fresh list; null or empty input leaves it empty. The view is
     * notified in every case.
     */
    public void resetListData(List<CameraBean> list) {
        this.cameras = new ArrayList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIndex(i + 1);
            }
            this.cameras.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCallBackDailog(CameraCallBack cameraCallBack) {
        this.callBack = cameraCallBack;
    }
}
