/*
 * List adapter for the camera parameter bars (iris, shutter, gains, speeds), each shown as a
 * RangeSeekBar row built from a BarvelBean. getView rebuilds every row and records the selected
 * row's bar and icon. userSelect marks a type as selected and redraws. rotateSelet then nudges
 * that bar by a delta and posts the new value to the handler as message 1 after 500 ms, replacing
 * a pending one for the same bar. The pan/tilt and zoom speed rows are captured separately and set
 * by absolute value through rotatePTZVel.
 */
package com.evvelix.fomako.kd.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.MessageRouter;
import app.ui.adapter.RangeChangeListener;
import app.ui.adapter.RangeSeekBarHolder;

import com.jaygoo.widget.RangeSeekBar;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.ralvotec.sdk.db.bean.BarvelBean.BarType;
import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.util.ArrayList;
import java.util.List;

public class BarListAdapter extends BaseAdapter {
    public static final int NO_INDEX = 0;
    public BarCallBack callBack;
    public ArrayList beans = new ArrayList();
    public final Context context;
    public LayoutInflater inflater = null;
    /**
     * Bean carried by the most recent delayed message 1; rotateSelet checks it before dropping a
     * pending send.
     */
    public volatile BarvelBean lastSentBean;
    /**
     * The volatile selection fields make writes visible across threads; getView writes them on the
     * UI thread.
     */
    public volatile BarvelBean selectedBean;
    public volatile RangeSeekBar selectedBar;
    public volatile ImageView selectedImage;
    public volatile BarType selectedType = BarType.Unknown;
    /**
     * Set only in getView's disabled-row branch, for PTSpeed and ZoomSpeed rows; rotatePTZVel
     * reads them.
     */
    public RangeSeekBar ptSpeedBar;
    public TextView ptSpeedValue;
    public RangeSeekBar zoomSpeedBar;
    public TextView zoomSpeedValue;
    /**
     * Receives the delayed what=1 messages posted by rotateSelet, with the bean as obj.
     */
    public final MessageRouter handler = new MessageRouter(this, Looper.getMainLooper(), 4);

    public interface BarCallBack {
        void callbackMsg(long value, BarvelBean barvelBean);
    }

    /**
     * Clamps progress into [min, max] and the interval to at least 0 before applying them. If min
     * is not below max, or the bar throws, the bar is disabled instead. Example: (0, 100, -1000, 0)
     * gives range 0-100 with progress 0.
     */
    public static void setBarRange(RangeSeekBar rangeSeekBar, float min, float max, float progress, float interval) {
        if (min < max) {
            if (progress < min) {
                progress = min;
            }
            try {
                if (progress > max) {
                    progress = max;
                }
                if (interval < 0.0f) {
                    interval = 0.0f;
                }
                rangeSeekBar.setRange(min, max, interval);
                rangeSeekBar.setProgress(progress);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rangeSeekBar.setEnabled(false);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getCount() {
        return this.beans.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.beans.get(i);
    }

    public BarListAdapter(Context context, List<BarvelBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        resetListData(list);
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        BarvelBean barvelBean = (BarvelBean) this.beans.get(i);
        RangeSeekBarHolder rangeSeekBarHolder = new RangeSeekBarHolder();
        View inflate = this.inflater.inflate(R.layout.view_item_bars, (ViewGroup) null);
        rangeSeekBarHolder.icon = (ImageView) inflate.findViewById(R.id.barsetimg);
        rangeSeekBarHolder.seekBar = (RangeSeekBar) inflate.findViewById(R.id.mSeekBar);
        rangeSeekBarHolder.titleText = (TextView) inflate.findViewById(R.id.barName);
        rangeSeekBarHolder.minText = (TextView) inflate.findViewById(R.id.bar_val);
        rangeSeekBarHolder.maxText = (TextView) inflate.findViewById(R.id.barLimit);
        rangeSeekBarHolder.container = (LinearLayout) inflate.findViewById(R.id.bar_layout);
        rangeSeekBarHolder.rootView = inflate.findViewById(R.id.lastline_1);
        // Sets a neutral 0-100 range first, so a row with a null bean still gets a valid bar.
        setBarRange(rangeSeekBarHolder.seekBar, 0.0f, 100.0f, -1000.0f, 0.0f);
        if (barvelBean != null) {
            String name = barvelBean.getName();
            // Speed rows take their value from the global Constant speeds each time they are
            // drawn, overwriting the bean's index.
            if (barvelBean.getBarType() == BarType.PTSpeed) {
                barvelBean.setIndex(Constant.PTSpeedVel);
            } else if (barvelBean.getBarType() == BarType.ZoomSpeed) {
                barvelBean.setIndex(Constant.ZoomSpeedVel);
            }
            rangeSeekBarHolder.titleText.setText(name);
            rangeSeekBarHolder.minText.setText(BarvelBean.getFloatFromOrg(barvelBean.getIndex(), barvelBean.getDecimal()));
            rangeSeekBarHolder.maxText.setText("[" + BarvelBean.getFloatFromOrg(barvelBean.getMin(), barvelBean.getDecimal()) + "-" + BarvelBean.getFloatFromOrg(barvelBean.getMax(), barvelBean.getDecimal()) + "]");
            rangeSeekBarHolder.seekBar.setBarName(barvelBean.getName());
            // Builds the indicator pattern from minInterval's text with 1s turned into 0s. For
            // example, 0.1 gives "0.0" and 0.01 gives "0.00".
            if (barvelBean.getMinInterval() > 0.0f) {
                rangeSeekBarHolder.seekBar.setIndicatorTextDecimalFormat(("" + barvelBean.getMinInterval()).replace("1", "0"));
            } else {
                rangeSeekBarHolder.seekBar.setIndicatorTextDecimalFormat("0");
            }
            setBarRange(rangeSeekBarHolder.seekBar, barvelBean.getMin(), barvelBean.getMax(), barvelBean.getIndex(), barvelBean.getMinInterval());
            if (!barvelBean.isEnable()) {
                rangeSeekBarHolder.seekBar.setEnabled(barvelBean.isEnable());
            }
            rangeSeekBarHolder.seekBar.setTickMarkTextSize(35);
        }
        // The bottom separator shows only on the last row.
        rangeSeekBarHolder.rootView.setVisibility(View.GONE);
        if (i == this.beans.size() - 1) {
            rangeSeekBarHolder.rootView.setVisibility(View.VISIBLE);
        }
        // Disabled rows still get a click listener but no range listener. Speed rows take this
        // branch, so their views are kept for rotatePTZVel.
        if (barvelBean == null || !barvelBean.isEnable()) {
            rangeSeekBarHolder.icon.setImageResource(R.mipmap.disclick02);
            if (barvelBean != null && barvelBean.getBarType() == BarType.PTSpeed) {
                this.ptSpeedBar = rangeSeekBarHolder.seekBar;
                this.ptSpeedValue = rangeSeekBarHolder.minText;
            } else if (barvelBean != null && barvelBean.getBarType() == BarType.ZoomSpeed) {
                this.zoomSpeedBar = rangeSeekBarHolder.seekBar;
                this.zoomSpeedValue = rangeSeekBarHolder.minText;
            }
            rangeSeekBarHolder.container.setOnClickListener(new BarItemClickListener(this, rangeSeekBarHolder, barvelBean));
        } else {
            rangeSeekBarHolder.container.setOnClickListener(new BarItemClickListener(this, rangeSeekBarHolder, barvelBean));
            RangeSeekBar rangeSeekBar = rangeSeekBarHolder.seekBar;
            rangeSeekBar.setOnRangeChangedListener(new RangeChangeListener(this, rangeSeekBar, barvelBean, rangeSeekBarHolder.minText, rangeSeekBarHolder.icon));
            // Drawing the selected row resets the previous selected icon and points the selection
            // fields at this row's views.
            if (barvelBean.isSelect()) {
                ImageView imageView = this.selectedImage;
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.selectdef);
                }
                rangeSeekBarHolder.icon.setImageResource(R.mipmap.selectdok);
                this.selectedType = barvelBean.getBarType();
                this.selectedBar = rangeSeekBarHolder.seekBar;
                this.selectedImage = rangeSeekBarHolder.icon;
            } else {
                rangeSeekBarHolder.icon.setImageResource(R.mipmap.selectdef);
            }
        }
        inflate.setTag(rangeSeekBarHolder);
        return inflate;
    }

    /**
     * Holds its own list, which is empty for null or empty input. selectedImage is cleared because
     * it refers to a view from the old rows.
     */
    public void resetListData(List<BarvelBean> list) {
        this.beans = new ArrayList();
        if (list != null && !list.isEmpty()) {
            this.beans.addAll(list);
        }
        this.selectedImage = null;
        this.selectedBean = null;
        this.selectedBar = null;
        this.selectedType = BarType.Unknown;
        notifyDataSetChanged();
    }

    /**
     * Clears flags and selection fields but keeps selectedImage, so the next selected row drawn
     * can reset that old icon.
     */
    public void clearSelet() {
        ArrayList arrayList = this.beans;
        if (arrayList != null) {
            for (int i = 0; i < this.beans.size(); i++) {
                ((BarvelBean)this.beans.get(i)).setSelect(false);
            }
        }
        this.selectedBean = null;
        this.selectedBar = null;
        this.selectedType = BarType.Unknown;
    }

    /**
     * The first bean in the list that is both enabled and selected wins. Otherwise the cached
     * selectedBean is returned if it is enabled, else null.
     */
    public final BarvelBean getSelectedBean() {
        if (this.beans != null) {
            for (int i = 0; i < this.beans.size(); i++) {
                if (((BarvelBean)this.beans.get(i)).isEnable() && ((BarvelBean)this.beans.get(i)).isSelect()) {
                    return (BarvelBean)this.beans.get(i);
                }
            }
        }
        BarvelBean barvelBean = this.selectedBean;
        if (barvelBean == null || !barvelBean.isEnable()) {
            return null;
        }
        return this.selectedBean;
    }

    public void setCallBackDailog(BarCallBack barCallBack) {
        this.callBack = barCallBack;
    }

    /**
     * Returns false when the type is absent or its bean is disabled, in which case a manual-mode
     * hint is shown. Returns true at once, without redrawing, when the type is already selected.
     * Otherwise it selects the first bean of that type and redraws, so getView rebinds selectedBar
     * to the new row.
     */
    public boolean userSelect(BarType barType) {
        if (!checkBarTypeExist(barType)) {
            return false;
        }
        if (this.selectedType == barType) {
            return true;
        }
        clearSelet();
        boolean selected = false;
        int i = 0;
        while (true) {
            if (i >= this.beans.size()) {
                break;
            } else if (((BarvelBean)this.beans.get(i)).getBarType() != barType) {
                i++;
            } else {
                if (((BarvelBean)this.beans.get(i)).isEnable()) {
                    ((BarvelBean)this.beans.get(i)).setSelect(true);
                    this.selectedType = barType;
                    selected = true;
                } else {
                    showManualHint(((BarvelBean)this.beans.get(i)).getBarType());
                }
                break;
            }
        }
        notifyDataSetChanged();
        return selected;
    }

    /**
     * When the type differs from the current selection, this call only selects it and returns
     * false; the value changes on later calls.
     */
    public boolean rotateSelet(float delta, BarType barType) {
        if (getSelectedBean() == null || barType != getSelectedBean().getBarType()) {
            userSelect(barType);
            return false;
        }
        return rotateSelet(delta);
    }

    /**
     * delta is in progress units. Zero is ignored, and a result outside the bar's range is
     * rejected rather than clamped. Example: progress 10 on 0-20 with delta = 3 sets 13 and posts it
     * in 500 ms; another turn within that time cancels it and posts 16 instead.
     */
    public boolean rotateSelet(float delta) {
        if (delta == 0.0f) {
            return false;
        }
        BarvelBean bean = getSelectedBean();
        if (bean == null || this.selectedBar == null) {
            return false;
        }
        float progress = this.selectedBar.getLeftSeekBar().getProgress() + delta;
        if (progress < this.selectedBar.getMinProgress() || progress > this.selectedBar.getMaxProgress()) {
            return false;
        }
        // Drop the pending update for the same bar so only the latest value is sent
        if (this.lastSentBean != null && this.lastSentBean.getBarType() == bean.getBarType()) {
            // removeMessages(1) drops every pending what=1 message, so it is done only when the
            // last one was for this same bar type.
            handler.removeMessages(1);
        }
        this.selectedBar.setProgress(progress);
        // Reads the value back from the bar, so the bean stores what the bar actually holds after
        // setProgress.
        bean.setIndex(this.selectedBar.getLeftSeekBar().getProgress());
        Message message = new Message();
        message.what = 1;
        message.obj = bean;
        handler.sendMessageDelayed(message, 500L);
        this.lastSentBean = bean;
        return true;
    }

    @SuppressLint({"SetTextI18n"})
    public boolean rotatePTZVel(boolean isZoom, float speed) {
        BarvelBean barvelBean;
        RangeSeekBar rangeSeekBar;
        TextView textView;
        if (speed == 0.0f) {
            return false;
        }
        if (isZoom) {
            barvelBean = (BarvelBean)this.beans.get(1);
            rangeSeekBar = this.zoomSpeedBar;
            textView = this.zoomSpeedValue;
        } else {
            barvelBean = (BarvelBean)this.beans.get(0);
            rangeSeekBar = this.ptSpeedBar;
            textView = this.ptSpeedValue;
        }
        if (barvelBean == null || rangeSeekBar == null || rangeSeekBar.getVisibility() != View.VISIBLE || speed < rangeSeekBar.getMinProgress() || speed > rangeSeekBar.getMaxProgress()) {
            return false;
        }
        rangeSeekBar.setProgress(speed);
        barvelBean.setIndex(rangeSeekBar.getLeftSeekBar().getProgress());
        if (textView != null) {
            textView.setText("" + BarvelBean.getFloatFromOrg(speed, barvelBean.getDecimal()));
        }
        return true;
    }

    /**
     * Fills the "#AF" placeholder of confirm_whether_manual with AE for exposure bars and AWB for
     * color gains; any other type shows not_support_control.
     */
    public final void showManualHint(BarType barType) {
        String string = this.context.getString(R.string.confirm_whether_manual);
        if (barType == BarType.EXGain || barType == BarType.Shutter || barType == BarType.IRIS) {
            Tools.showToast(string.replace("#AF", "AE"));
        } else if (barType == BarType.RedGain || barType == BarType.BlueGain) {
            Tools.showToast(string.replace("#AF", "AWB"));
        } else {
            Tools.showToast(R.string.not_support_control);
        }
    }

    /**
     * Returns false for a null type; otherwise scans for any bean with that type.
     */
    public boolean checkBarTypeExist(BarType barType) {
        if (barType == null || this.beans == null) {
            return false;
        }
        for (int i = 0; i < this.beans.size(); i++) {
            if (((BarvelBean)this.beans.get(i)).getBarType() == barType) {
                return true;
            }
        }
        return false;
    }
}
