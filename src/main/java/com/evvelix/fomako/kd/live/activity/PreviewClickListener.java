/*
 * Handles the playback preview's buttons. Type 0 closes the activity. Any other type dispatches on
 * the clicked view's id to page through fileList, replay, pause or change speed. The H.264 player
 * is checked before the H.265 one, and only the first non-null player is driven.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;

public final class PreviewClickListener implements View.OnClickListener {
    /**
     * 0 finishes the activity on any click; every other value, including the 1 set by the
     * one-argument constructor, dispatches on the view id.
     */
    public int type;
    public final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity activity) {
        this(activity, 1);
    }

    public PreviewClickListener(PreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                switch (v.getId()) {
                    case R.id.backtv:
                        // pageIndex is 1-based, and the file shown is fileList.get(pageIndex - 1).
                        // For example, with 3 files on page 2, back moves to page 1, plays
                        // fileList[0] and shows "1/3"; on page 1 the click does nothing.
                        if (activity.fileList.size() > 1 && activity.pageIndex > 1) {
                            activity.pageIndex -= 1;
                            PreviewActivity.switchPlayback(activity, activity.fileList.get(activity.pageIndex - 1), true);
                            activity.pageTextView.setText(activity.pageIndex + "/" + activity.fileList.size());
                        }
                        break;
                    case R.id.nexttv:
                        // Next stops at the last page: with 3 files on page 3 the check fails and
                        // the click does nothing.
                        if (activity.fileList.size() > 1 && activity.pageIndex < activity.fileList.size()) {
                            activity.pageIndex += 1;
                            PreviewActivity.switchPlayback(activity, activity.fileList.get(activity.pageIndex - 1), true);
                            activity.pageTextView.setText(activity.pageIndex + "/" + activity.fileList.size());
                        }
                        break;
                    case R.id.replayimg:
                        // The replay button is disabled and hidden before the restart so it cannot
                        // be pressed again meanwhile; PreviewHandler shows and re-enables it when
                        // the last file ends.
                        activity.replayImageView.setEnabled(false);
                        if (activity.h264Player != null) {
                            activity.h264Player.replay("");
                        } else if (activity.h265Player != null) {
                            activity.h265Player.startPlay(activity.textureView, true, "");
                        }
                        activity.replayImageView.setVisibility(View.GONE);

                        System.currentTimeMillis();
                        break;
                    case R.id.leftimg:
                        activity.setPlaySeepReduce();
                        break;
                    case R.id.playimg:
                        // Each press calls setPause on the active player and flips replayFlag, so
                        // replayFlag alternates on every press even when no player exists.
                        if (activity.h264Player != null) {
                            activity.h264Player.setPause();
                        } else if (activity.h265Player != null) {
                            activity.h265Player.setPause();
                        }
                        activity.replayFlag = !activity.replayFlag;
                        if (activity.replayFlag) {
                            System.currentTimeMillis();
                        } else {
                            System.currentTimeMillis();
                        }
                        break;
                    case R.id.rightimg:
                        // Speeding up is handled here and the player's new speed text is shown as
                        // a toast; slowing down is delegated to the activity's setPlaySeepReduce.
                        if (activity.h264Player != null) {
                            activity.h264Player.setPlaySeepPlus();
                            ToastUtils.showShort(activity.h264Player.getPlaySpeedinfo());
                        } else if (activity.h265Player != null) {
                            activity.h265Player.setPlaySeepPlus();
                            ToastUtils.showShort(activity.h265Player.getPlaySpeedinfo());
                        }
                        break;
                }
                break;
        }
    }

}
