/*
 * Stand-in for Tencent MMKV, whose store lives in an Android native library that cannot load on
 * this host. It keeps a plain in-memory key-value map per store id and offers only the members
 * the app calls. It implements no encryption and reads no store file, so a store that nothing has
 * written holds no keys.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static final Map<String, MMKV> stores = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    private MMKV() {
    }

    public static String initialize(Context context, MMKVLogLevel logLevel) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        MMKV store = stores.get(mmapID);
        if (store == null) {
            store = new MMKV();
            stores.put(mmapID, store);
        }
        return store;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String decodeString(String key) {
        return values.get(key);
    }
}
