/*
 * Wraps one camera's live preview and picks an RTSP player or an NDI player from the camera's
 * stored protocol and URL. It keeps the last camera, view and stream flag so rePlay can restart
 * with them. startPlay always calls closePlay first, so at most one player field is set at a time.
 * For NDI and VISCA-IP cameras it may also start an ONVIF device init whose callback holds this
 * instance. checkAndStop is the shared probe behind isStoped and stopPlay.
 */
package com.evvelix.fomako.kd.live.tool;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.OnvifClientTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.FMConstant;
import com.evvelix.rtsp.play.JPlayTool;
import com.evvelix.rtsp.play.PlayCallback;
import com.evvelix.rtsp.play.TextureTool;

import app.callbacks.TaggedCallback;

import app.camera.tasks.OnvifPlayCallback;

import me.dalbemex.devolay.play.MyNdiPlayer;

public class APlayTool {
    public volatile boolean isNdi = false;
    /**
     * Only the constructors and resetContext write this field, and getState is its only reader
     * here.
     */
    public volatile int state = -1;//0=未初始化，1=已初始化
    public Activity activity;
    public volatile MyNdiPlayer ndiPlayer;
    public volatile JPlayTool rtspPlayer;
    public volatile TextureView textureView;
    public CameraBean cameraBean;
    /**
     * Set by the NDI branch of startPlay from the view's texture and released by
     * releaseSurface.
     */
    public volatile Surface surface;
    public volatile boolean isHD = false;
    public volatile boolean isViscaIp = false;
    public PlayCallback playCallback;

    public APlayTool(Activity activity) {
        this.activity = activity;
        state=1;
    }
    public APlayTool(){
        this.state=0;
    }

    public int getState() {
        return state;
    }

    public CameraBean getmCameraBean() {
        return cameraBean;
    }

    public void resetContext(Activity activity){
       this.state=1;
        this.activity=activity;
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    /**
     * True means nothing is playing. With no camera yet it returns true without touching either
     * player; otherwise only the player matching isNdi is asked, and a missing player counts as
     * stopped. With isForceStop the RTSP player is closed only if it was still running, while the
     * NDI player is stopped whatever its state.
     */
    public final boolean checkAndStop(boolean isForceStop) {
        boolean is_stoped = true;
        if (cameraBean == null) {
            is_stoped = true;
            return is_stoped;
        }
        if (isNdi) {
            if (ndiPlayer != null) {
                boolean ndiStopped = !ndiPlayer.isIsplay();
                if(isForceStop) {
                    ndiPlayer.stopPlay();
                } else {
                    is_stoped = ndiStopped;
                }
            }
        } else {
            if (rtspPlayer != null) {
                is_stoped = rtspPlayer.getStopped().get();
                if (isForceStop&&!is_stoped) {
                    rtspPlayer.closePlay();
                }
            }
        }
        return is_stoped;
    }
    /**
     * Synchronized so two callers cannot release the same Surface; nulling the field makes a
     * second call a no-op.
     */
    public final synchronized void releaseSurface() {
            if (surface != null) {
                surface.release();
                surface = null;
            }
    }

    /**
     * Exceptions from shutdown are only printed, and the finally block still releases the surface.
     * Both fields are nulled, so later checks treat the players as absent.
     */
    public void closePlay() {
        try {
            if (rtspPlayer != null) {
                rtspPlayer.closePlay();
                rtspPlayer = null;
            }
            if (ndiPlayer != null) {
                ndiPlayer.stopPlay();
                ndiPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            releaseSurface();
        }
    }

    public boolean isStoped() {
        return checkAndStop(false);
    }

    /**
     * Restarts only when an earlier startPlay stored both a camera and a view and the current
     * player reports stopped; a running player makes this return false rather than restart.
     */
    public boolean rePlay() {
        if (cameraBean == null || textureView == null) {
            return false;
        }
        if (!isStoped()) {
            return false;
        }
        return startPlay(textureView, cameraBean, isHD);
    }

    /**
     * Synchronized so overlapping starts cannot each build a player. The view, camera and stream
     * flag are stored before any validation, so even a false return leaves them in place for
     * rePlay.
     */
    public synchronized boolean startPlay(TextureView mTextureView, CameraBean mcameraBean, boolean hd) {
        if (mcameraBean == null) return false;
        closePlay();
        textureView = mTextureView;
        cameraBean = mcameraBean;
        isHD=hd;
        // getProtocol must not be null here, or equals throws.
        isNdi = cameraBean.getProtocol().equals(PTZControl.Protocols.NDI.name());
        isViscaIp=cameraBean.getProtocol().equals(PTZControl.Protocols.visca_ip.name());
        String rstpUrl = cameraBean.getRstpUrl();
        // A stored URL that starts with rtsp and is longer than 14 characters wins over the
        // protocol: an NDI camera with such a URL is played over RTSP, and both ONVIF branches are
        // skipped.
        if(!TextUtils.isEmpty(rstpUrl)&&rstpUrl.startsWith("rtsp")&&rstpUrl.length() > 14){
            isNdi=false;
        }else if (isNdi) {
            // The ONVIF init runs only when RG_Tuning is not 1 and brightness is not 2.0;
            // startPlay goes on without checking its outcome.
            if(cameraBean.getRG_Tuning()!=1&&cameraBean.getBrightness() != 2.0f) {
                ONVDevice mcamera = FMConstant.getONVFromCamera(cameraBean);
                OnvifClientTool onvifClientTool = new OnvifClientTool(activity);
                onvifClientTool.setOnvifCallBack(new OnvifPlayCallback(APlayTool.this));
                onvifClientTool.initDevice(mcamera);
            }
        } else if (isViscaIp) {
            if(cameraBean.getRG_Tuning()!=1&&cameraBean.getBrightness() != 2.0f) {
                ONVDevice mcamera = FMConstant.getONVFromCamera(cameraBean);
                OnvifClientTool onvifClientTool = new OnvifClientTool(activity);
                onvifClientTool.setOnvifCallBack(new OnvifPlayCallback(APlayTool.this));
                onvifClientTool.initDevice(mcamera);
                rstpUrl = "rtsp://" + cameraBean.getIp() + ":554/";
            }
        }
        if (!isNdi) {
            // Rejects an empty URL or one under 14 characters; exactly 14 passes here, though the
            // override above needs more than 14.
            if (TextUtils.isEmpty(rstpUrl) || rstpUrl.length() < 14) {
                return false;
            }
            rtspPlayer = new JPlayTool(activity);
            if(!hd&&!TextUtils.isEmpty(cameraBean.getRstpSubUrl())){
                rstpUrl=cameraBean.getRstpSubUrl();
            }
            String user = cameraBean.getUser();
            String password = cameraBean.getPassword();
            rtspPlayer.setAudio(false);
            rtspPlayer.setmPlayCallback(playCallback);
            rtspPlayer.startplay(textureView, rstpUrl, user, password);
        } else {
            // With no IP, a toast is shown and no player is made, so both player fields stay null
            // after the earlier closePlay.
            if (TextUtils.isEmpty(cameraBean.getIp())) {
                Tools.showToast(R.string.IP_format_error);
                return false;
            }
            cameraBean.isEnable();
            ndiPlayer = new MyNdiPlayer(activity);
            ndiPlayer.setAudioEnble(false);
            ndiPlayer.setCallbackNdiState(new TaggedCallback(11, this));
            // A port of zero or less leaves setPort uncalled.
            if (cameraBean.getPort() > 0) {
                ndiPlayer.setPort(cameraBean.getPort());
            }
            // Playback starts only once TextureTool supplies a Surface; with no view the NDI
            // player is created but never started.
            if (textureView != null && ndiPlayer != null) {
                TextureTool.initSurface(textureView, (isSoundOn, isLoop, isRelease) -> {
                    if (!isRelease && ndiPlayer != null && textureView.getSurfaceTexture() != null) {
                        surface = new Surface(textureView.getSurfaceTexture());
                        ndiPlayer.startPlay(surface, mcameraBean.getIp(), hd);
                    }
                });
            }
        }
        return true;
    }

    /**
     * Delegates to the player that isNdi selects and returns its result, or null when that player
     * is absent.
     */
    @Deprecated
    public String startRecord(String name) {
        String url;
        if (isNdi) {
            url = ndiPlayer != null ? ndiPlayer.startRecord(name) : null;
        } else {
            url = rtspPlayer != null ? rtspPlayer.startRecord(name) : null;
        }
        return url;
    }

    /**
     * For RTSP, true means the player was running before this call closed it.
     */
    public boolean stopPlay(){
        return !checkAndStop(true);
    }

    /**
     * Calls stopRecord on both players whatever isNdi says, skipping any that is null.
     */
    public void stopRecord() {
        if (ndiPlayer != null) {
            ndiPlayer.stopRecord();
        }
        if (rtspPlayer != null) {
            rtspPlayer.stopRecord();
        }
    }
}
