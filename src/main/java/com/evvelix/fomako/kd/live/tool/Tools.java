/*
 * Static helpers shared across the app: reading joystick and function-key settings from an
 * OrmMapDao into Constant fields or default records, converting an NDI device into an ONVDevice,
 * copying an asset to storage, loading images with Glide, and showing toasts that are debounced
 * through shared static state. The three toast methods all pass through shouldShowToast, so they
 * share one last-message and last-time pair.
 */
package com.evvelix.fomako.kd.live.tool;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.bean.FNConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.dalbemex.devolay.find.NDIDevice;

public class Tools {
    public static final String keyBoardDir = Environment.getExternalStorageDirectory() + "/KeyBoard";
    /**
     * Starts empty so the first equals check cannot fail on null.
     */
    public static volatile String lastToastMessage = "";
    public static long lastToastTime;

    // Suppresses the same message shown again within 3 seconds
    public static boolean shouldShowToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: "A" shown at t=1000 and asked again at t=2500 gives 1500 < 3000, so it is
        // dropped; the time is not updated on a drop, so the window counts from when "A" was last
        // shown.
        if (now - lastToastTime < 3000 && lastToastMessage.equals(message)) {
            return false;
        }
        lastToastTime = now;
        lastToastMessage = message;
        return true;
    }

    public static void getJoySpeedMut(OrmMapDao ormMapDao){
        String ngetVel = ormMapDao.getVelFromKey("JoySpeedRadio");//joy速度倍速
        if (!TextUtils.isEmpty(ngetVel)) {
            try {
                float speedMul= Float.parseFloat(ngetVel);
                // Only values from 0.1 to 1 are applied: "1.5" or "0.05" leaves the previous
                // multiplier in place, and unparsable text is only logged.
                if (speedMul<=1 && speedMul>=0.1){
                    Constant.PTZSpeedMultiplier=speedMul;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public static void getJoySwitch(OrmMapDao ormMapDao){
        String ngetVel = ormMapDao.getVelFromKey("JoySWConfig");//joy X镜像、固定速度、固定变焦速度开关
        if (!TextUtils.isEmpty(ngetVel)) {
            // The value must hold at least three '#'-separated fields; "true#false#TRUE" sets
            // mirror on, fixed speed off and fixed zoom speed on, while fewer fields leave all
            // three flags unchanged.
            String[] newJs = ngetVel.split("#");
            if (newJs!=null && newJs.length>2){
                Constant.isMirrorJoyX = newJs[0].equalsIgnoreCase("true");
                Constant.isFixedSpeed = newJs[1].equalsIgnoreCase("true");
                Constant.isFixedZoomSpeed = newJs[2].equalsIgnoreCase("true");
            }
        }
    }

    public static ONVDevice getOnvFromNdi(NDIDevice ndiDevice){
        if (ndiDevice==null){
            return null;
        }

        ONVDevice devInfo = new ONVDevice();
        devInfo.setName(ndiDevice.getName());
        // Every converted device gets protocol 2, whatever the NDI device reports.
        devInfo.setProtocol(2);
        devInfo.setSerialNumber(ndiDevice.getSerialNumber());
        devInfo.setIpAddress(ndiDevice.getIpAddress());
        devInfo.setServiceUrl(ndiDevice.getServiceUrl());
        devInfo.setPort(ndiDevice.getPort());

        return devInfo;
    }

    public static void initFNConfig(OrmMapDao ormMapDao){
        // Visits the keys FNCmdDbKeys1 through FNCmdDbKeys4.
        for (int stp = 1; stp < 5; stp++){
            String velText=ormMapDao.getVelFromKey("FNCmdDbKeys"+stp);
            FNConfig velBean = null;
            if (!TextUtils.isEmpty(velText)) {
                try {
                    velBean = GsonUtils.fromJson(velText, FNConfig.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    velBean = null;
                }
            }
            // An entry that is missing, fails to parse, or has no F1 hex is rebuilt with a default
            // name and command and written back under the same key; valid stored entries are left
            // as they are.
            if (velBean==null || TextUtils.isEmpty(velBean.getF1Hex())){
                if (stp>4) {
                    continue;
                }
                velBean=new FNConfig();
                velBean.setId(stp);
                String tmpHex = "";

                if(stp==1) {
                    velBean.setF1Name("AI Tracking ON-A");
                    tmpHex = "81 0A 01 32 00 00 02 00 FF";
                } else if(stp==2){
                    velBean.setF1Name("AI Tracking OFF-A");
                    tmpHex = "81 0A 01 32 00 00 03 00 FF";
                } else if(stp==3){
                    velBean.setF1Name("AI Tracking ON-B");
                    tmpHex = "81 0A 11 54 02 FF";
                } else if(stp==4){
                    velBean.setF1Name("AI Tracking OFF-B");
                    tmpHex = "81 0A 11 54 03 FF";
                }

                if(!TextUtils.isEmpty(tmpHex)){
                    // The command is stored with its spaces removed, as one continuous hex string.
                    tmpHex=tmpHex.replace(" ","");
                    velBean.setF1Hex(tmpHex);
                }
                ormMapDao.inputCrashVel("FNCmdDbKeys"+velBean.getId(),GsonUtils.toJson(velBean),1);
            }
        }
    }

    public static void saveInputStreamToFile(Context ctx, String asset, String filePath) throws IOException {
        // Any existing file at filePath is overwritten.
        InputStream inputStream = ctx.getAssets().open(asset);
        File file=new File(filePath);
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        try (InputStream in = inputStream; FileOutputStream out = new FileOutputStream(file)) {
            int count=0;
            byte[] bytes = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((count=inputStream.read(bytes))>0) {
                out.write(bytes,0,count);
            }
            out.flush();
            // Flushing and then syncing the descriptor makes sure the bytes reach storage before
            // the method returns.
            out.getFD().sync();
        }
    }

    /**
     * The int is a resource id, and disk caching is disabled, so the GIF is decoded again on every
     * call.
     */
    public static void showGif(ImageView iv, Context context, int url) {
        Glide.with(context)
                .load(url)
                .asGif()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.bg_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }

    public static void showImage(ImageView iv, Context context, String url) {
        LogUtils.d("showImage "+url);
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.imgbg)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }

    @Deprecated
    public static void showVideo(ImageView iv, Context context, String url) {
        Glide.with(context)
                .load(Uri.fromFile(new File(url)))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.imgbg)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(iv);
    }


    public static void showToast(String s) {
        if (!shouldShowToast(s))return;
        // Cancelling first makes the new toast replace any that is still on screen.
        ToastUtils.cancel();
        ToastUtils.getDefaultMaker().setNotUseSystemToast().setTextSize(20).show(s);
    }

    public static void showToastMax(String s) {
        if (!shouldShowToast(s))return;
        ToastUtils.cancel();
        // Same as showToast but with a larger text size of 23.
        ToastUtils.getDefaultMaker().setNotUseSystemToast().setTextSize(23).show(s);
    }

    public static void showToast(int s) {
        // The resource id is turned into text only for the duplicate check, so the same id is
        // debounced while different ids are not.
        if (!shouldShowToast(""+s))return;
        ToastUtils.cancel();
        ToastUtils.getDefaultMaker().setNotUseSystemToast().setTextSize(20).show(s);
    }

    public static String xor(String ph, String key) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < ph.length(); i++) {
            // The key is repeated cyclically, so with a key of length 3 the fourth character is
            // XORed with key index 0; applying xor again with the same key restores the input.
            output.append((char) (ph.charAt(i) ^ key.charAt(i % key.length())));
        }
        return output.toString();
    }

    public static String getFileRootPath() {
        return keyBoardDir;
    }


    public interface CallList {
        /**
         * Fixed fragments of RTSP request lines and headers, used to build requests by
         * concatenation.
         */
        String mList[] = {"SETUP ", " RTSP/1.0", "Transport: RTP/AVP/TCP;unicast;interleaved=", ";client_port=", "Transport: RTP/AVP/UDP;multicast", "Transport: RTP/AVP/UDP;unicast", "Authorization: ", "CSeq: ", "User-Agent: ", "Session: "};
    }
}
