/*
 * Reacts to a tap on a group row. When there is a callback and a bean, it reports the group id as
 * the code and then records it as the highlighted id. It always redraws the list, so the highlight
 * follows the tap.
 */
package com.evvelix.fomako.kd.live.adapter;

import android.view.View;

import com.ralvotec.sdk.db.bean.GroupBean;

public final class GroupItemClickListener implements View.OnClickListener{

    public final GroupListAdapter adapter;
    public final GroupBean bean;

    public GroupItemClickListener(GroupListAdapter adapter, GroupBean groupBean) {
        this.adapter = adapter;
        this.bean = groupBean;
    }

    @Override
    public final void onClick(View view) {
        if(adapter.callBack != null && bean != null) {
            adapter.callBack.callbackMsg(bean.getId(), bean);
            adapter.groupId = bean.getId();
        }
        adapter.notifyDataSetChanged();
    }
}
