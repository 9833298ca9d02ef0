/*
 * Plays a raw H.265 file (Annex B) onto a TextureView through H265DecodeThread. The thread asks
 * h265_get_vps_sps_pps() for the decoder's csd-0, which also splits the file into the NAL units of
 * frames; it reads isRun, isPause and PlaySpeed on every pass and reports progress (7) and the end
 * (8) to mhandler.
 */
package com.ralvotec.sdk.tool.play;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class H265DeCodePlay {
    /** One NAL unit of the file, start code included. */
    public static class Frame {
        public final byte[] bytes;

        public Frame(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    /** The units after the parameter sets, in file order. */
    public final List<Frame> frames = new ArrayList<>();

    public final int MediaCodecWidth;
    public final int MediaCodecHeight;
    public volatile boolean isRun;
    public volatile boolean isPause;
    /** -1 plays at half speed, 1 at normal speed, 2 and 4 faster. */
    public volatile int PlaySpeed = 1;
    public Handler mhandler;
    /** One frame grabbed from the view during playback, for the caller's thumbnail. */
    public Bitmap getBitmap;
    public TextureView mTextureView;
    private String path;
    private Thread thread;

    public H265DeCodePlay(Activity activity, int width, int height, String path) {
        this.MediaCodecWidth = width;
        this.MediaCodecHeight = height;
        this.path = path;
    }

    public void setMhandler(Handler handler) {
        this.mhandler = handler;
    }

    public void startPlay(TextureView textureView) {
        startPlay(textureView, false, "");
    }

    /** Plays path, or the current file when path is empty; replay stops what plays first. */
    public void startPlay(TextureView textureView, boolean replay, String path) {
        if (replay) {
            stopPlay();
        }
        if (!TextUtils.isEmpty(path)) {
            this.path = path;
        }
        mTextureView = textureView;
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            return;
        }
        isRun = true;
        isPause = false;
        thread = new H265DecodeThread(this, new Surface(texture));
        thread.start();
    }

    /** Ends the decode thread; no end message (8) follows. */
    public void stopPlay() {
        isRun = false;
        awaitEnd(thread);
        thread = null;
    }

    public void setPause() {
        isPause = !isPause;
    }

    public void setPlaySeepPlus() {
        PlaySpeed = faster(PlaySpeed);
    }

    public void setPlaySeepReduce() {
        PlaySpeed = slower(PlaySpeed);
    }

    public String getPlaySpeedinfo() {
        return speedInfo(PlaySpeed);
    }

    /**
     * Reads the file: its leading VPS, SPS and PPS (types 32 to 34) are returned together, every
     * later unit goes to frames. Returns null when the file starts without them.
     */
    public byte[] h265_get_vps_sps_pps() throws IOException {
        byte[] data = readFile(path);
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        frames.clear();
        int start = findStartCode(data, 0, data.length);
        while (start >= 0) {
            int next = findStartCode(data, start + 3, data.length);
            byte[] unit = Arrays.copyOfRange(data, start, next < 0 ? data.length : next);
            int head = data[start + 2] == 1 ? start + 3 : start + 4;
            int type = head < data.length ? (data[head] >> 1) & 0x3F : -1;
            if (frames.isEmpty() && type >= 32 && type <= 34) {
                header.write(unit, 0, unit.length);
            } else {
                frames.add(new Frame(unit));
            }
            start = next;
        }
        return header.size() == 0 ? null : header.toByteArray();
    }

    /** Waits up to 1 s for a decode thread that was told to stop. */
    static void awaitEnd(Thread t) {
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static int faster(int speed) {
        return speed == -1 ? 1 : Math.min(speed * 2, 4);
    }

    static int slower(int speed) {
        return speed <= 1 ? -1 : speed / 2;
    }

    static String speedInfo(int speed) {
        return speed == -1 ? "0.5X" : speed + "X";
    }

    static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        return data;
    }

    /** Index of the first start code (00 00 01 or 00 00 00 01) at or after start and before length, or -1. */
    static int findStartCode(byte[] data, int start, int length) {
        for (int i = start; i + 3 < length; i++) {
            if (data[i] == 0 && data[i + 1] == 0) {
                if (data[i + 2] == 0 && data[i + 3] == 1) {
                    return i;
                }
                // a three-byte code, unless it ends a four-byte one that began before start
                if (data[i + 2] == 1 && (i == 0 || data[i - 1] != 0)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
