/*
 * Turns a direction code and per-axis speeds into one continuous pan/tilt/zoom move request and
 * posts it to the device's PTZ endpoint. Callers set device, direction and speeds through the
 * setters and then call run() directly; the class is not a Thread, so run() blocks on the HTTP
 * post. run() maps the direction to velocities, then sendMoveRequest() fills the template with
 * them multiplied by speedScale. Afterwards run() clears the velocities, so each call starts from
 * zero.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;

import com.pellatec.client_a.onvifBean.Digest;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.Gsoap;
import com.pellatec.client_a.util.HttpUtil;
import com.pellatec.client_a.util.LogClientUtils;
import com.pellatec.client_a.util.OnvifSdk;

public class OnvifPtzThread {
    /**
     * Axis velocities in the range -1 to 1, written by run() and read by sendMoveRequest();
     * outside a run() call they are always zero.
     */
    public double panVelocity;
    public double tiltVelocity;
    public double zoomVelocity;
    public final Context context;
    public ONVDevice device;
    public static final double MaxSpeed = 100;
    /**
     * Speeds use a 1 to 100 scale and are divided by MaxSpeed, so the default of 50 gives a
     * velocity magnitude of 0.5.
     */
    public double panSpeed = 50,tiltSpeed = 50,zoomSpeed = 50;
    public int direction = 0;
    /**
     * Multiplier applied to every velocity when the request is built; volatile, so a change made
     * from another thread is seen by the next request.
     */
    public volatile double speedScale = 1.0;

    public OnvifPtzThread(ONVDevice device, Context context) {
        this.device = device;
        this.context = context;
        panVelocity = 0;
        tiltVelocity = 0;
        zoomVelocity = 0;
    }
    /**
     * Errors while building the body are only logged, and the post still goes out with whatever
     * text was built, possibly empty; only an exception from the post itself reaches the caller.
     */
    public final String sendMoveRequest()  throws Exception{
        String ConMoveCmd="";
        try  {
            String Req_Msg = "ContinuousMove.xml";
            boolean enable_ZoomMode = false;
            // directions 5 and 6 are zoom in / zoom out
            if (zoomVelocity!=0.0 && ((direction == 6) || (direction ==  5))) {
                // The zoom-only template takes a single speed argument, while the general one
                // takes pan, tilt and zoom; zoom with zero velocity falls back to the general
                // template.
                Req_Msg = "ContinuousZoomMove.xml";
                enable_ZoomMode = true;
            }
            // The template comes only from the MMKV store, with no asset fallback, so a missing
            // key yields an empty template.
            ConMoveCmd = OnvifUtils.getStrFromAsset(Req_Msg, context);
            Digest digest = Gsoap.getDigest(device.getUserName(), device.getPsw());
            if (digest!=null){
                final boolean useDigest = device.isDigestAuth();
                final String psw = useDigest?digest.getEncodePsw():device.getPsw();
                final String token = device.getCurProfileToken();
                if(enable_ZoomMode){
                    // Argument order is user, password, nonce, created time, profile token, then
                    // the speeds; for example, pan 0.5 with speedScale 2.0 is written as 1.0.
                    ConMoveCmd = String.format(ConMoveCmd, digest.getUserName(), psw
                                        , digest.getNonce(), digest.getCreatedTime()
                                        , token, "" + (zoomVelocity * speedScale));
                } else {
                    ConMoveCmd = String.format(ConMoveCmd, digest.getUserName(), psw
                                        , digest.getNonce(), digest.getCreatedTime()
                                        , token, "" + (panVelocity * speedScale),
                            "" + (tiltVelocity * speedScale), "" + (zoomVelocity * speedScale));
                }
                if (!useDigest) ConMoveCmd = ConMoveCmd.replace("1.0#PasswordDigest", "1.0#PasswordText");
            }
        } catch ( Exception ex)   {
            LogClientUtils.printErro(ex);
        }
        LogClientUtils.d("OnvifPtzThread", ConMoveCmd+" \nspeedScale " + speedScale);
        return HttpUtil.postRequest(device.getPtzUrl(), ConMoveCmd);
    }

    public void run() {
        try {
            // Example: panSpeed 50 gives normalRatePan 0.5, so direction 1 sets panVelocity to
            // -0.5 and direction 2 sets it to 0.5.
            final double normalRatePan = panSpeed / MaxSpeed;
            final double normalRateTilt = tiltSpeed / MaxSpeed;
            final double normalRateZoom = zoomSpeed / MaxSpeed;
            int mvDir = direction;
            int secondDir = 0;
            // codes above 1000 combine two directions
            if (mvDir > 1000){
                // Element 0 becomes the first direction and element 1 the second.
                int[] intArr = OnvifSdk.getPTZ_fromMt(direction);
                mvDir = intArr[0];
                secondDir = intArr[1];
            }

            // At most two passes: the first applies mvDir, and the second applies the decoded
            // second direction only when it is positive, so both moves go into one request. Codes
            // missing from the switch leave the velocities unchanged.
            for (int i = 0; i <2 ; i++) {
                if(i == 1){
                    if (secondDir > 0){
                        mvDir = secondDir;
                    } else {
                        break;
                    }
                }
                switch (mvDir) {
                    case 1:
                        panVelocity = -normalRatePan;  break;
                    case 2:
                        panVelocity = normalRatePan;  break;
                    case 3:
                        tiltVelocity = normalRateTilt;  break;
                    case 4:
                        tiltVelocity = -normalRateTilt;  break;
                    case 5:
                        zoomVelocity = normalRateZoom;  break;
                    case 6:
                        zoomVelocity = -normalRateZoom;  break;
                    // Two-digit codes combine a pan code with a tilt code; for example, 13 gives
                    // the pan of code 1 and the tilt sign of code 3, using the tilt speed.
                    case 13:
                        panVelocity = -normalRatePan;  tiltVelocity = normalRateTilt;  break;
                    case 14:
                        panVelocity = -normalRatePan;  tiltVelocity = -normalRateTilt;  break;
                    case 23:
                        panVelocity = normalRatePan;  tiltVelocity = normalRateTilt;  break;
                    case 24:
                        panVelocity = normalRatePan;  tiltVelocity = -normalRateTilt;  break;
                }
            }

            // Direction 0 sends nothing, but the velocities are still reset below.
            if (direction != 0) {
                final String res = sendMoveRequest();
                LogClientUtils.d("OnvifPtzThread", res);
            }
            // Resetting every axis stops a later call that sets only one axis from carrying over
            // the others.
            panVelocity = 0; tiltVelocity = 0; zoomVelocity = 0;
        } catch (Exception ex) {
            LogClientUtils.printErro(ex);
            panVelocity = 0; tiltVelocity = 0; zoomVelocity = 0;
        }
    }

    public void setDevice(ONVDevice device) {
        this.device = device;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Values outside 1 to 100 are ignored and the previous speed is kept; setSpeedY and setSpeedZ
     * follow the same rule.
     */
    public void setSpeed(int speedP) {
        if (speedP > 0 && speedP <= 100)
            this.panSpeed = speedP;
    }

    public void setSpeedY(int speedT) {
        if (speedT > 0 && speedT <= 100)
            this.tiltSpeed = speedT;
    }

    public void setSpeedZ(int speedZ) {
        if (speedZ > 0 && speedZ <= 100)
            this.zoomSpeed = speedZ;
    }

    /**
     * Mode 2 halves the speed, 3 doubles it, 4 quarters it, and any other value restores 1.0.
     */
    public void setIslowSpeed(int nSpeed) {
        if (nSpeed == 2) {
            speedScale = 0.5;
        } else if(nSpeed == 3) {
            speedScale = 2.0;
        } else if(nSpeed == 4) {
            speedScale = 0.25;
        } else {
            speedScale = 1.0;
        }
    }
}
