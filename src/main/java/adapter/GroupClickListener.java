/*
 * Handles the taps in one group row of GroupSetListAdapter (info area, edit and close images):
 * each hands the group's id and the group to the adapter's callback, which opens the group editor.
 */
package adapter;

import android.view.View;

import com.evvelix.fomako.kd.live.adapter.set.GroupSetListAdapter;
import com.ralvotec.sdk.db.bean.GroupBean;

public final class GroupClickListener implements View.OnClickListener {
    public final GroupSetListAdapter adapter;
    public final GroupViewHolder holder;
    public final GroupBean group;

    public GroupClickListener(GroupSetListAdapter adapter, GroupViewHolder holder, GroupBean group) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callBack != null) {
            adapter.callBack.callbackMsg(group.getId(), group);
        }
    }
}
