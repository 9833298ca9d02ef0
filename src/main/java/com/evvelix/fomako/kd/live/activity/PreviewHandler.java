/*
 * Drives playback on the preview screen from messages on the given looper. What 1 and 2 create an
 * H.264 or H.265 player on the activity's texture view and give it the activity's messageHandler.
 * What 3 switches to the path carried in msg.obj. What 8 advances to the next file in fileList, or
 * reports that playback has ended.
 */
package com.evvelix.fomako.kd.live.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.tool.play.H264DeCodePlay;
import com.ralvotec.sdk.tool.play.H265DeCodePlay;
import com.evvelix.fomako.kd.live.R;

public final class PreviewHandler extends Handler {
    public final PreviewActivity activity;

    public PreviewHandler(PreviewActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Every message, including unhandled what values, hides imageView first.
        activity.imageView.setVisibility(View.GONE);
        switch (msg.what) {
            case 1:
                // When isSizeRejected returns true, the too-large toast is shown and no player
                // is created. Otherwise playback starts on the first file, so the label reads
                // "1/N".
                if (PreviewActivity.isSizeRejected(activity, activity.filePath)) {
                    ToastUtils.showShort(R.string.The_file_is_too_large_to_support);
                } else {
                    activity.h264Player = new H264DeCodePlay(activity.filePath, activity.textureView);
                    activity.h264Player.setMhandler(activity.messageHandler);
                    activity.h264Player.decodePlay();
                    LogUtils.d("pathlist " + activity.fileList.size());
                    activity.pageTextView.setText("1/" + activity.fileList.size());
                    System.currentTimeMillis();
                }
                break;
            case 2:
                if (PreviewActivity.isSizeRejected(activity, activity.filePath)) {
                    ToastUtils.showShort(R.string.The_file_is_too_large_to_support);
                } else {
                    // The H.265 player is sized from the texture view's current width and height.
                    activity.h265Player = new H265DeCodePlay(activity, activity.textureView.getWidth(),
                            activity.textureView.getHeight(), activity.filePath);
                    activity.h265Player.setMhandler(activity.messageHandler);
                    activity.h265Player.startPlay(activity.textureView);

                    LogUtils.d("pathlist " + activity.fileList.size());
                    activity.pageTextView.setText("1/" + activity.fileList.size());
                    System.currentTimeMillis();
                }
                break;
            case 3:
                PreviewActivity.switchPlayback(activity, (String) msg.obj, false);
                System.currentTimeMillis();
                break;

            case 8:
                // With 3 files on page 2, this moves to page 3 and plays fileList[2]. On page 3,
                // or with a single file, the end toast appears and the replay button is shown and
                // re-enabled.
                if (activity.fileList.size() > 1 && activity.pageIndex < activity.fileList.size()) {
                    activity.pageIndex += 1;
                    PreviewActivity.switchPlayback(activity, activity.fileList.get(activity.pageIndex - 1), false);
                    System.currentTimeMillis();
                } else {
                    ToastUtils.showShort(R.string.Playback_ended);
                    activity.replayImageView.setVisibility(View.VISIBLE);
                    activity.replayImageView.setEnabled(true);
                }
                activity.pageTextView.setText(activity.pageIndex + "/" + activity.fileList.size());
                break;
        }
    }
}
