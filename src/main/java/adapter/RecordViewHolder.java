/*
 * RecyclerView holder for one recorded file in RecordAdapter: the row, its like icon, checkbox,
 * thumbnail and name (layout item_record_view).
 */
package adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelix.fomako.kd.live.R;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final View clickView;
    public final ImageView likeIcon;
    public final CheckBox checkBox;
    public final ImageView thumbImage;
    public final TextView nameText;

    public RecordViewHolder(View itemView) {
        super(itemView);
        clickView = itemView.findViewById(R.id.device_saved_layout);
        likeIcon = itemView.findViewById(R.id.Collection);
        checkBox = itemView.findViewById(R.id.device_saved_checkbox);
        thumbImage = itemView.findViewById(R.id.preview);
        nameText = itemView.findViewById(R.id.device_saved_name);
    }
}
