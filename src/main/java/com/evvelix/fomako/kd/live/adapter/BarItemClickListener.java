/*
 * Handles a tap on a speed-bar row. A disabled bar only shows a hint and stays unselected, while
 * an enabled one becomes the adapter's single selection. The adapter's shared selection fields are
 * overwritten in place after the previous icon is reset, and the host is told through callback
 * code 2.
 */
package com.evvelix.fomako.kd.live.adapter;

import android.view.View;

import app.ui.adapter.RangeSeekBarHolder;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

/**
 * 速度条列表项监听器
 */
public final class BarItemClickListener implements View.OnClickListener{

    public final BarListAdapter adapter;
    public final RangeSeekBarHolder holder;
    public final BarvelBean bean;

    public BarItemClickListener(BarListAdapter adapter,RangeSeekBarHolder holder,BarvelBean bean) {
            this.adapter = adapter;
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public final void onClick(View view) {
            // Disabled PT and zoom speed bars hint to use the knob. Other disabled types let the
            // adapter show its manual hint.
            if(!bean.isEnable()){
                if(bean.getBarType() == BarvelBean.BarType.PTSpeed || bean.getBarType() == BarvelBean.BarType.ZoomSpeed){
                    Tools.showToast(R.string.use_the_PTZ_knob);
                }else {
                    adapter.showManualHint(bean.getBarType());
                }
                return;
            }
            // The old icon is reset before the new selection is recorded, so only one row shows
            // the checked mark.
            if(adapter.selectedImage != null){
                adapter.selectedImage.setImageResource(R.mipmap.selectdef);
            }
            adapter.clearSelet();
            adapter.selectedBean = bean;
            holder.icon.setImageResource(R.mipmap.selectdok);
            adapter.selectedImage = holder.icon;
            adapter.selectedBar = holder.seekBar;
            // Set after adapter.clearSelet() runs, so that call cannot undo this row's flag.
            bean.setSelect(true);
            adapter.selectedType = bean.getBarType();
            if(adapter.callBack != null && bean != null)
                adapter.callBack.callbackMsg(2, bean);
        }
}
