/*
 * Plays a raw H.264 file (Annex B) onto a TextureView. decodePlay() opens a MediaCodec decoder on
 * the view's surface and runs the decode loop, TaskRunner case 11, on its own thread; the loop
 * reads running, paused and speed on every pass and reports progress (7) and the end (8) to the
 * handler. It shares the file reading and the speed steps of H265DeCodePlay.
 */
package com.ralvotec.sdk.tool.play;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import app.tasks.TaskRunner;

public class H264DeCodePlay {
    public String videoPath;
    public final TextureView textureView;
    public volatile MediaCodec codec;
    public volatile boolean running;
    public volatile boolean paused;
    public Handler handler;
    /** One frame grabbed from the view during playback, for the caller's thumbnail. */
    public Bitmap bitmap;
    /** -1 plays at half speed, 1 at normal speed, 2 and 4 faster. */
    public volatile int speed = 1;
    private Thread thread;

    public H264DeCodePlay(String path, TextureView textureView) {
        this.videoPath = path;
        this.textureView = textureView;
    }

    public void setMhandler(Handler handler) {
        this.handler = handler;
    }

    public void decodePlay() {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            return;
        }
        Surface surface = null;
        MediaCodec created = null;
        try {
            // SPS and PPS come in-band from the file.
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
            created = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec = created;
            surface = new Surface(texture);
            codec.configure(format, surface, null, 0);
            codec.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (created != null) {
                created.release();
                codec = null;
            }
            if (surface != null) {
                surface.release();
            }
            return;
        }
        running = true;
        paused = false;
        thread = new Thread(new TaskRunner(this), "H264_PLAY");
        thread.start();
    }

    /** Ends the decode loop, which releases the decoder; no end message (8) follows. */
    public void stop() {
        running = false;
        H265DeCodePlay.awaitEnd(thread);
        thread = null;
    }

    /** Plays path from the start, or the current file again when path is empty. */
    public void replay(String path) {
        stop();
        if (!TextUtils.isEmpty(path)) {
            videoPath = path;
        }
        decodePlay();
    }

    public void setPause() {
        paused = !paused;
    }

    public void setPlaySeepPlus() {
        speed = H265DeCodePlay.faster(speed);
    }

    public void setPlaySeepReduce() {
        speed = H265DeCodePlay.slower(speed);
    }

    public String getPlaySpeedinfo() {
        return H265DeCodePlay.speedInfo(speed);
    }

    /** The whole file; player is not used. */
    public static byte[] readFile(H264DeCodePlay player, String path) throws IOException {
        return H265DeCodePlay.readFile(path);
    }

    /**
     * Index of the first start code at or after start and before length, or -1; player is not
     * used.
     */
    public static int findStartCode(H264DeCodePlay player, byte[] data, int start, int length) {
        return H265DeCodePlay.findStartCode(data, start, length);
    }
}
