/*
 * Runs when the delete confirmation closes and, only on the positive button, drops the preset from
 * the adapter's list and reloads the list.
 */
package app.ui.adapter;

import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.adapter.CamTourAdapter;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;

public final class TourDeleteListener implements AlertDialogConfirm.OnDialogButtonClickListener {
        public final CamTourAdapter adapter;
        public final PresetBean preset;

        public TourDeleteListener(CamTourAdapter adapter, PresetBean preset) {
            this.adapter = adapter;
            this.preset = preset;
        }

        @Override
        public void onDialogButtonClick(boolean isPositive) {
            if (isPositive) {
                // List.remove(Object) matches by equals and drops only the first equal entry, and
                // a preset not in the list leaves it unchanged.
                this.adapter.dataList.remove(this.preset);
                this.adapter.resetListData(this.adapter.dataList);
            }
        }
    }
