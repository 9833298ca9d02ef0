/*
 * Binds a RecyclerView to a list of recorded files, one row per RecordFileBean with a like icon, a
 * checkbox, a thumbnail and a shortened name. Selection lives in checkedStates, keyed by adapter
 * position. A tap on a row's clickView flips that position and rebinds the row, and
 * getSelectedItem and the select-all, invert and clear methods walk the records by index against
 * the same map. onCreateViewHolder stores the parent's context, which onBindViewHolder passes to
 * Tools when loading thumbnails. A tap on a thumbnail goes to a RecordClickListener given the
 * file's type, path, status, format and thumbnail path.
 */
package com.evvelix.fomako.kd.live.adapter.set;

import util.StringHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.util.ArrayList;
import java.util.List;

import adapter.RecordClickListener;
import adapter.RecordViewHolder;

public class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {

    /**
     * The caller's list itself is kept, not copied, so items the caller adds or removes change
     * getItemCount directly.
     */
    public final List records;
    /**
     * Maps position to checked; SparseBooleanArray.get returns false for positions never set, so
     * every row starts unchecked. States follow positions, not records, so removing or reordering
     * records changes which file a stored state applies to.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so the field is
     * filled by the time onBindViewHolder uses it.
     */
    public Context context;

    public RecordAdapter(List<RecordFileBean> list) {
        this.records = list;
    }

    // ==============选中操作------------------------------------------------------------------------
    // 设置某一项的选中状态
    public final void setItemChecked(int position, boolean isChecked) {
        // Only records the state; a row's checkbox changes only when that row is rebound.
        checkedStates.put(position, isChecked);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    // 获取当前选中的项
    public List<RecordFileBean> getSelectedItem() {
        List<RecordFileBean> selectedUsers = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            // A position with no stored state counts as unchecked, so with nothing toggled the
            // result is empty.
            if (checkedStates.get(i)) {
                selectedUsers.add((RecordFileBean) records.get(i));
            }
        }
        return selectedUsers;
    }

    // 选择所有项目
    public void selectAllSavedDevices() {
        for (int i = 0; i < records.size(); i++) {
            // Like the other bulk selectors, this sets states without notifying, so visible
            // checkboxes update only when their rows are rebound.
            setItemChecked(i, true);
        }
    }

    // 选择相反
    public void selectInvertSavedDevices() {
        for (int i = 0; i < records.size(); i++) {
            // Each state is flipped in place: with rows 0 and 2 of three checked, afterwards only
            // row 1 is.
            boolean isChecked = checkedStates.get(i);
            setItemChecked(i, !isChecked);
        }
    }

    // 不选择
    public void selectNoneDevices() {
        for (int i = 0; i < records.size(); i++) {
            setItemChecked(i, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        RecordFileBean recordFileBean = (RecordFileBean) records.get(position);
        // Concatenating with "" turns a null name into the text "null" before the suffix and
        // length steps below.
        String name = recordFileBean.getName() + "";
        // Status 2 selects the liked icon, any other value the plain one.
        if (recordFileBean.getStatus() == 2) {
            holder.likeIcon.setImageResource(R.mipmap.liked);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.like);
        }
        holder.checkBox.setVisibility(View.VISIBLE);
        // The checkbox is set from checkedStates, not left in its own state, so a rebound row
        // always shows the stored selection.
        boolean isChecked = checkedStates.get(position);
        if (isChecked) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The thumbnail and its click listener are cleared first, then set only when the file has a path.
        holder.thumbImage.setImageDrawable(null);
        holder.thumbImage.setOnClickListener(null);
        if (!TextUtils.isEmpty(recordFileBean.getPath())) {
            if (recordFileBean.getType() == 1) {
                Tools.showImage(holder.thumbImage, context, recordFileBean.getPath());
            } else if (recordFileBean.getType() == 2 && !TextUtils.isEmpty(recordFileBean.getFormat())) {
                // Format "1" uses a stored thumbnail when present and otherwise has Tools draw one
                // from the video path; formats "2" and "3" fall back to the play icon instead.
                if (recordFileBean.getFormat().equals("1")) {
                    name = StringHelper.appendSuffix(name, ".mp4");
                    if (!TextUtils.isEmpty(recordFileBean.getThumpath())) {
                        Tools.showImage(holder.thumbImage, context, recordFileBean.getThumpath());
                    } else {
                        Tools.showVideo(holder.thumbImage, context, recordFileBean.getPath());
                    }
                } else if (recordFileBean.getFormat().equals("2")) {
                    name = StringHelper.appendSuffix(name, ".h264");
                    if (TextUtils.isEmpty(recordFileBean.getThumpath())) {
                        holder.thumbImage.setImageResource(R.mipmap.play);
                    } else {
                        Tools.showImage(holder.thumbImage, context, recordFileBean.getThumpath());
                    }
                } else if (recordFileBean.getFormat().equals("3")) {
                    name = StringHelper.appendSuffix(name, ".h265");
                    if (TextUtils.isEmpty(recordFileBean.getThumpath())) {
                        holder.thumbImage.setImageResource(R.mipmap.play);
                    } else {
                        Tools.showImage(holder.thumbImage, context, recordFileBean.getThumpath());
                    }
                }
            }
            holder.thumbImage.setOnClickListener(new RecordClickListener(this, recordFileBean.getType(), recordFileBean.getPath(),
                    recordFileBean.getStatus(), recordFileBean.getFormat(), recordFileBean.getThumpath()));
        }
        // only the last 17 characters of the name are shown
        if (name.length() > 17) {
            // A 20-character name drops its first 3 characters; the cut runs after appendSuffix,
            // so it applies to the name as returned from there.
            name = name.substring(name.length() - 17);
        }
        holder.nameText.setText(name);
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item_recorder_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_view, parent, false);
        context = parent.getContext();
        RecordViewHolder recordViewHolder = new RecordViewHolder(item_recorder_view);
        // 条目的普通点击事件
        recordViewHolder.clickView.setOnClickListener(view -> {
            // The position is read at tap time rather than captured here, since the holder is
            // reused for other rows; notifyItemChanged then rebinds the row so its checkbox shows
            // the new state.
            boolean isChecked = checkedStates.get(recordViewHolder.getAdapterPosition());
            // 设置选中
            setItemChecked(recordViewHolder.getAdapterPosition(), !isChecked);
            notifyItemChanged(recordViewHolder.getAdapterPosition());
        });
        return recordViewHolder;
    }

    public Boolean getCheckBoxVisibleFlag() {
        return checkBoxVisibleFlag;
    }

    public void setCheckBoxVisibleFlag(Boolean checkBoxVisibleFlag) {
        this.checkBoxVisibleFlag = checkBoxVisibleFlag;
    }

    // 设置CheckBox是否可见的标志变量
    public Boolean checkBoxVisibleFlag = true;

}
