/*
 * Handles taps on a preset row: a tap on the info view reports the preset with code 3 and a long
 * press reports it with code 2, and any tap moves the highlight to this row. The adapter's holder
 * field remembers the highlighted row for every row's listener.
 */
package app.ui.adapter;

import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.adapter.PresetListAdapter;

public final class PresetClickListener implements View.OnClickListener, View.OnLongClickListener {

        public final PresetListAdapter adapter;
        public final PresetViewHolder holder;
        public final PresetBean preset;

        public PresetClickListener(PresetListAdapter adapter, PresetViewHolder holder, PresetBean preset) {
            this.adapter = adapter;
            this.holder = holder;
            this.preset = preset;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.camerainfo) {
                PresetListAdapter.PresetCallBack callBack = this.adapter.callBack;
                if (callBack != null && this.preset != null) {
                    callBack.callbackMsg(3L, this.preset);
                }
            }
            // The highlight move runs for every clicked view, not only the info view: the old
            // row's state text returns to whitesmoke and this row's takes the pressed color.
            if (this.adapter.holder != null && this.adapter.holder.layout != null) {
                this.adapter.holder.stateText.setTextColor(this.adapter.context.getColor(R.color.whitesmoke));
            }
            holder.stateText.setTextColor(this.adapter.context.getColor(R.color.kdtbtvpress));
            this.adapter.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.camerainfo) {
                PresetListAdapter.PresetCallBack callBack = this.adapter.callBack;
                if (callBack != null && this.preset != null) {
                    callBack.callbackMsg(2L, this.preset);
                }
                return true;
            }
            // A long press on the info view is consumed above; on other views returning false
            // leaves it unconsumed, so a click may still follow.
            return false;
        }
    }
