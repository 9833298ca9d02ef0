/*
 * Listens to one row's range seek bar: while dragging it shows the left thumb value formatted with
 * the bean's decimal setting, and when a touch starts and ends it moves the adapter's single
 * selection to this row and reports the bean. The adapter's selectedImage, selectedBean and
 * selectedBar are shared by every row's listener.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvelix.fomako.kd.live.R;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.evvelix.fomako.kd.live.adapter.BarListAdapter;

public final class RangeChangeListener implements OnRangeChangedListener {
        public final BarListAdapter adapter;
        public final RangeSeekBar seekBar;
        public final BarvelBean bean;
        public final TextView valueView;
        public final ImageView imageView;

        public RangeChangeListener(BarListAdapter adapter, RangeSeekBar seekBar,
                                   BarvelBean bean, TextView valueView, ImageView imageView) {
            this.adapter = adapter;
            this.seekBar = seekBar;
            this.bean = bean;
            this.valueView = valueView;
            this.imageView = imageView;
        }

        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            String text = BarvelBean.getFloatFromOrg(leftValue, this.bean.getDecimal());
            this.valueView.setText(text);
            LogUtils.d("onRangeChanged leftValue " + leftValue);
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            // The previously selected row's icon is reset first and then this row's icon is set,
            // so only one row shows the selected image.
            if (this.adapter.selectedImage != null) {
                this.adapter.selectedImage.setImageResource(R.mipmap.selectdef);
            }
            this.imageView.setImageResource(R.mipmap.selectdok);
            this.adapter.selectedBean = this.bean;
            this.adapter.selectedBar = this.seekBar;
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            // selectedImage is recorded only when the touch ends, so the next touch on any row
            // resets this icon; the left thumb progress is stored before callback code 1 delivers
            // the bean.
            this.adapter.selectedImage = imageView;
            this.bean.setIndex(this.seekBar.getLeftSeekBar().getProgress());
            BarListAdapter.BarCallBack callBack = this.adapter.callBack;
            if (callBack != null && this.bean != null) {
                callBack.callbackMsg(1L, this.bean);
            }
        }
    }
