/*
 * Reacts to player state reports for one video window of the main PTZ screen. When a stream starts
 * or updates, it charges the frame size against that window's decoding budget through
 * MyPlayerClient.putWinDecod. On any other state it closes the player, releases the budget and
 * refreshes the screen. The activity, camera, window index, status view and player are all fixed
 * at construction, so one instance serves one window and one player.
 */
package com.evvelix.fomako.kd.live.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.APlayTool;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.rtsp.play.MyPlayerClient;
import com.evvelix.rtsp.play.PlayCallback;

public final class PlayStateCallback implements PlayCallback {
    public final MainPTZActivity activity;
    public final CameraBean camera;
    public final int winIndex;
    public final TextView statusView;
    public final APlayTool player;

    public PlayStateCallback(MainPTZActivity activity, CameraBean cameraBean, int winIndex, TextView statusView, APlayTool player) {
        this.activity = activity;
        this.camera = cameraBean;
        this.winIndex = winIndex;
        this.statusView = statusView;
        this.player = player;
        if (cameraBean != null) {
            cameraBean.getProtocol().equals(PTZControl.Protocols.NDI.name());
        }
    }

    /**
     * Returns false when the activity is going away or when a starting stream exceeds the decode
     * limit; every other path returns true, including reconnect notices and stops.
     */
    @Override
    public final boolean palystate(int state, int[] info, String playerId) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            return false;
        }
        if (state == 1) {
            if (info != null && info.length > 2) {
                // The cost is the product of the first three info values; for example 1920, 1080
                // and 1 give 2073600, charged to this window, and a putWinDecod result of 2 leads
                // to the decoding limit toast.
                int pixels = info[0] * info[1] * info[2];
                int windex = winIndex;
                if (windex >= 0) {
                    int result = MyPlayerClient.putWinDecod(windex, pixels);
                    if (result == 2) {
                        Tools.showToast(R.string.decoding_limit_resolution);
                        return false;
                    }
                }
            }
        } else {
            // A state other than 1 that carries the player id "reconnect" is accepted without
            // closing anything, so the window keeps its player.
            if (!TextUtils.isEmpty(playerId) && playerId.equals("reconnect")) {
                return true;
            }
            // State 4 repeats the budget check but only warns: it still returns true and leaves
            // the stream open.
            if (state == 4) {
                if (info != null && info.length > 2) {
                    int pixels = info[0] * info[1] * info[2];
                    int windex = winIndex;
                    if (windex >= 0 && MyPlayerClient.putWinDecod(windex, pixels) == 2) {
                        Tools.showToast(R.string.decoding_limit_resolution);
                    }
                }
            } else {
                this.player.closePlay();
                // Setting the charge to 0 frees this window's share of the decoding budget once
                // its player is closed.
                MyPlayerClient.putWinDecod(winIndex, 0);
                // View work is posted to the UI thread through runOnUiThread.
                this.activity.runOnUiThread(() -> {
                    activity.buildMsgInfo(camera, 0, winIndex, statusView);
                    // The play and stop buttons and the marker change only when the stopped player
                    // is the one bound to this window: index 0 matches selectdPlayerId and 1 to 3
                    // match p2pPlayId1 to p2pPlayId3, so a report from a player no longer bound
                    // leaves them alone.
                    if (playerId != null && ((winIndex == 0 && playerId.equals(activity.selectdPlayerId)) || (winIndex == 1 && playerId.equals(activity.p2pPlayId1)) || (winIndex == 2 && playerId.equals(activity.p2pPlayId2)) || (winIndex == 3 && playerId.equals(activity.p2pPlayId3)))) {
                        if (activity.isActionTabVisible()) {
                            activity.binding.playimg.setImageResource(R.drawable.play_background);
                            Drawable drawable = activity.binding.stopimg.getDrawable();
                            // A running stop animation is halted before its image is replaced.
                            if (drawable instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                                if (animationDrawable.isRunning()) {
                                    animationDrawable.stop();
                                }
                            }
                            activity.binding.stopimg.setImageResource(R.drawable.stop);
                        }
                        activity.updateStatusMarker(camera, 0, winIndex, statusView);
                    }
                });
            }
        }
        return true;
    }
}
