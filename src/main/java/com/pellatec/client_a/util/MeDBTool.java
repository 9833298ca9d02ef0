/*
 * Starts MMKV with error-only logging and, on first run, seeds its storage from two bundled
 * assets. Both are copied into the mmkv folder under the app's files directory, one as the store
 * file and one as its matching .crc file. Copy errors are only logged, so construction never
 * fails, and a 100 ms sleep follows the copy.
 */
package com.pellatec.client_a.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MeDBTool {
    public MeDBTool(Context cxt) {

        MMKV.initialize(cxt, MMKVLogLevel.LevelError);
        String savePath = cxt.getFilesDir().getAbsolutePath()+"/mmkv/my_encrypted_mmkv";
        File savePathF = new File(savePath);
        // Only the main file is checked, so once it exists neither asset is copied again, even if
        // the .crc file is absent.
        if (!savePathF.exists()) {
            try {
                String savePathv = cxt.getFilesDir().getAbsolutePath()+"/mmkv/my_encrypted_mmkv.crc";
                saveInputStreamToFile(cxt, "raw.bin", savePath);
                saveInputStreamToFile(cxt, "vid.bin", savePathv);
            } catch (IOException e) {
                LogClientUtils.printErro(e);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                LogClientUtils.printErro(e);
            }
        }
    }
    /**
     * Creates missing parent folders, then streams the asset over any file already at the target
     * in 1024-byte chunks until read reports end of stream.
     */
    public static void saveInputStreamToFile(Context cxt, String path, String savePathv2) throws IOException {
        InputStream is = cxt.getAssets().open(path);
        File file = new File(savePathv2);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
            fos.flush();
        }
        is.close();
    }
}
