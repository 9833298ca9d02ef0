/*
 * Loads SOAP request templates and fills in authentication fields and caller arguments, backed by
 * an encrypted MMKV store that is opened lazily and kept in a static field. Before any work,
 * getPostString and readFileString create the SocSupportChecker singleton if needed and apply its
 * license flags, holding a lock on that class. getPostString returns a fixed marker string instead
 * of a request when the device check fails. Templates are looked up in MMKV by file name, and only
 * getPostString falls back to the app assets.
 */
package com.pellatec.client_a.onvif;

import android.content.Context;
import android.text.TextUtils;

import com.pellatec.client_a.SocSupportChecker;
import com.pellatec.client_a.onvifBean.Digest;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.Gsoap;
import com.pellatec.client_a.util.MeDBTool;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OnvifUtils {
    /**
     * Cached store instance; null until the first getMmkv call opens it.
     */
    public static MMKV mmkv;

    public static MMKV getMmkv(Context ctx) {
        if (mmkv == null) {
            final String key = "YOUR_MMKV_CRYPT_KEY";
            // A MeDBTool is constructed before the store is opened; the new instance is not kept.
            new MeDBTool(ctx.getApplicationContext());
            mmkv = MMKV.mmkvWithID("my_encrypted_mmkv", MMKV.SINGLE_PROCESS_MODE, key);
        }
        return mmkv;
    }

    /**
     * Load file from Assets as request String and if request not require digest auth, please set String[] "" empty
     * @param xml xml file Name
     */
    public static String getPostString(String xml, Context ctx, ONVDevice device, boolean requireDigestAuth, String...paras) throws IOException {
        String result = "";
        SocSupportChecker socSupportChecker;
        // Creating the singleton and updating the flags under the class lock means concurrent
        // callers share one instance.
        synchronized (SocSupportChecker.class) {
            if (SocSupportChecker.instance == null) {
                SocSupportChecker.instance = new SocSupportChecker();
            }
            // A license containing either marker clears allowV or allowP; this code only ever
            // clears those flags.
            if(!TextUtils.isEmpty(SocSupportChecker.licenseCode)){//use custom license code
                if(SocSupportChecker.licenseCode.contains("@\u7121\u9650V")) SocSupportChecker.allowV = false;
                if(SocSupportChecker.licenseCode.contains("@\u7121\u9650P")) SocSupportChecker.allowP = false;
            }
            socSupportChecker = SocSupportChecker.instance;
        }
        // An unsupported device gets the marker string back as if it were a request body, with no
        // exception.
        if (!socSupportChecker.isDeviceSupported()) return "[\u6d63\u72b2\u30bd\u6d93\u682b\u666bcaf\u00c3\u00a9]";
        if (ctx!=null && !TextUtils.isEmpty(xml)) {
            if (getMmkv(ctx) != null && getMmkv(ctx).containsKey(xml)) {
                result = getMmkv(ctx).decodeString(xml);
            }
            // An empty or absent MMKV entry falls through to the asset file of the same name.
            if(TextUtils.isEmpty(result)) {
                InputStream ins = ctx.getAssets().open(xml);
                // available() is taken as the whole file size and a single read fills the buffer;
                // if nothing is read, result stays empty.
                byte[] bytes = new byte[ins.available()];
                int len = ins.read(bytes);
                if (len > 0) result = new String(bytes, StandardCharsets.UTF_8);
                ins.close();
            }
        }
        if(requireDigestAuth) {
            Digest digest = Gsoap.getDigest(device.getUserName(), device.getPsw());
            if (digest!=null) {
                final boolean useDigest = device.isDigestAuth();
                final String psw = useDigest ? digest.getEncodePsw() : device.getPsw();
                // Format arguments are user, password, nonce and created time, followed by paras;
                // for example, paras {"tok"} makes "tok" the fifth argument. If getDigest returns
                // null, the template is returned unformatted.
                if (paras.length>0 ) {
                    List<Object> obs = new ArrayList<>();
                    obs.add(digest.getUserName());  obs.add(psw);
                    obs.add(digest.getNonce());   obs.add(digest.getCreatedTime());
                    obs.addAll( Arrays.asList(paras));
                    result = String.format(result, obs.toArray());
                } else {
                    result = String.format(result, digest.getUserName(), psw
                            , digest.getNonce(), digest.getCreatedTime());
                }
                if(!useDigest) result = result.replace("1.0#PasswordDigest","1.0#PasswordText");
            }
        } else {
            // Without auth only paras fill the template, so a template with format specifiers and
            // no paras makes String.format throw.
            result = String.format(result, Arrays.asList(paras).toArray());
        }

        return result;
    }

    /**
     * Reads only from MMKV, with no asset fallback, returning an empty string when the key is
     * absent.
     */
    public static String getStrFromAsset(String xml, Context ctx) {
        if ((getMmkv(ctx) != null && getMmkv(ctx).containsKey(xml))) {
            return getMmkv(ctx).decodeString(xml);
        }
        return ""; //get mmkv failed
    }
    /**
     * Runs the same singleton and license setup as getPostString, then lets SocSupportChecker read
     * the path.
     */
    public static String readFileString(String path) {
        synchronized (SocSupportChecker.class) {
            if (SocSupportChecker.instance == null) {
                SocSupportChecker.instance = new SocSupportChecker();
            }
            if(!TextUtils.isEmpty(SocSupportChecker.licenseCode)){//use custom license code
                if(SocSupportChecker.licenseCode.contains("@\u7121\u9650V")) SocSupportChecker.allowV = false;
                if(SocSupportChecker.licenseCode.contains("@\u7121\u9650P")) SocSupportChecker.allowP = false;
            }
        }
        return SocSupportChecker.readFile(path);
    }
}
