/*
 * Dispatches clicks in one preset row of the tour list by view id: toggling the called flag,
 * confirming deletion, opening the tour-time dialog, or sending the preset to the adapter's
 * callback. The adapter's addModel, presetIdList and two dialogs are shared by every row.
 */
package app.ui.adapter;

import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.adapter.CamTourAdapter;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;
import com.evvelix.fomako.kd.live.view.dialog.TourTimeSDialog;

public final class TourClickListener implements View.OnClickListener {
        public final CamTourAdapter adapter;
        public final PresetBean preset;

        public TourClickListener(CamTourAdapter adapter, PresetBean preset) {
            this.adapter = adapter;
            this.preset = preset;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.camerainfo) {
                // The info view toggles only while addModel is set, whereas the edit icon below
                // toggles regardless.
                if (adapter.addModel) {
                    preset.setCalled(!preset.isCalled());
                    if (preset.isCalled()) {
                        // Only the switch to called adds the ID; switching back leaves
                        // presetIdList as it was, and a later switch on adds it again.
                        adapter.presetIdList.add(Integer.valueOf(preset.getID()));
                    }
                    adapter.notifyDataSetChanged();
                }
            } else if (v.getId() == R.id.editimg) {
                preset.setCalled(!preset.isCalled());
                if (preset.isCalled()) {
                    adapter.presetIdList.add(Integer.valueOf(preset.getID()));
                }
                adapter.notifyDataSetChanged();
            } else if (v.getId() == R.id.closeimg) {
                // One confirm dialog is created lazily and reused, but its listener is replaced on
                // every click so the delete targets this row's preset.
                if (adapter.confirmDialog == null) {
                    adapter.confirmDialog = new AlertDialogConfirm(adapter.context);
                }
                adapter.confirmDialog.setOnDialogClickListener(new TourDeleteListener(adapter, preset));
                adapter.confirmDialog.show();
            } else if (v.getId() == R.id.timelay) {
                // A dialog still showing is dismissed before a fresh one is built for this preset,
                // so only one is open at a time.
                if (adapter.tourTimeDialog != null && adapter.tourTimeDialog.isShowing()) {
                    adapter.tourTimeDialog.dismiss();
                }
                adapter.tourTimeDialog = new TourTimeSDialog(adapter.context, new TourTimeSubmitListener(adapter), preset);
                adapter.tourTimeDialog.show();
            } else if (v.getId() == R.id.downimg) {
                CamTourAdapter.PresetCallBack callBack = adapter.callBack;
                // The down icon sends code 4 and the up icon code 5; with no callback set the
                // click does nothing.
                if (callBack != null) {
                    callBack.callbackMsg(4L, preset);
                }
            } else if (v.getId() == R.id.upimg) {
                CamTourAdapter.PresetCallBack callBack = adapter.callBack;
                if (callBack != null) {
                    callBack.callbackMsg(5L, preset);
                }
            }
        }
    }
