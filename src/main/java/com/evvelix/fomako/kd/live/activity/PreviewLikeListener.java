/*
 * Toggles the previewed file's favourite status between "2" and "0" and updates the icon to match.
 * It then writes the new status to the first record the DAO returns for filePath; with no matching
 * record, only the icon changes.
 */
package com.evvelix.fomako.kd.live.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.evvelix.fomako.kd.live.R;

import java.util.List;

public final class PreviewLikeListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewLikeListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Null, empty or any value other than "2" becomes "2", so the status always ends as "2" or
        // "0" and the parseInt below cannot fail.
        if (!TextUtils.isEmpty(activity.status) && activity.status.equals("2")) {
            activity.status = "0";
        } else {
            activity.status = "2";
        }
        if (activity.status.equals("2")) {
            activity.collectionImageView.setImageResource(R.mipmap.liked);
        } else {
            activity.collectionImageView.setImageResource(R.mipmap.like);
        }
        List<RecordFileBean> beans = activity.recordDao.getKeyFromPath(activity.filePath);
        if (beans != null && beans.size() > 0) {
            beans.get(0).setStatus(Integer.parseInt(activity.status));
            activity.recordDao.updateBb(beans.get(0));
        }
    }
}
