/*
 * Handles the tour-time dialog's submit: for a non-null preset it refreshes the adapter's rows and
 * shows a short success toast, while a null preset does nothing.
 */
package app.ui.adapter;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.adapter.CamTourAdapter;
import com.evvelix.fomako.kd.live.view.dialog.TourTimeSDialog;

public final class TourTimeSubmitListener implements TourTimeSDialog.OnClickListener {
        public final CamTourAdapter adapter;

        public TourTimeSubmitListener(CamTourAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClickSubmit(PresetBean preset) {
            if (preset != null) {
                this.adapter.notifyDataSetChanged();
                ToastUtils.showShort(R.string.success);
            }
        }
    }
