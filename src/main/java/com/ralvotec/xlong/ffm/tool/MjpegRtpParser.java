/*
 * Rebuilds JPEG frames from RTP payloads that carry the 8-byte JPEG payload header: type-specific
 * byte, 24-bit fragment offset, type, quality, and width and height in 8-pixel units. A fragment
 * at offset 0 starts a new frame in currentFrame, and every fragment is copied to its offset
 * inside that frame's buffer. When the caller flags the last fragment, the bytes received must
 * equal the highest end offset, or the frame is rejected. Static helpers turn raw ARGB bytes or
 * JPEG bytes into Bitmaps.
 */
package com.ralvotec.xlong.ffm.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.xlong.ffm.StreamBufferHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class MjpegRtpParser {

    static {
        Objects.toString(Environment.getExternalStorageDirectory());
    }

    public final HashMap frameBuffers = new HashMap<>();

    /**
     * Taken from the first packet with a non-zero width and never updated, so a later change of
     * resolution is not reflected.
     */
    public int width;
    public int height;

    /**
     * Set by getWidth() once a width is known.
     */
    public boolean getWidth = false;

    /**
     * Its index holds the highest fragment end seen for the frame, with -1 treated as "none yet".
     */
    public volatile StreamBufferHolder currentFrame = new StreamBufferHolder();

    /**
     * Sum of the payload bytes in the current frame; a repeated fragment is counted twice and
     * makes the completeness check fail.
     */
    private int receivedBytes;


    // 将 RTP 分片组装成完整的 JPEG 帧
    public final byte[] assembleFrame(byte[] rtpPayload, int length, int offset, boolean isLast) {

        // Only the array size is checked; a length below 8 makes copyOfRange below throw.
        if (rtpPayload.length < 8) throw new IllegalArgumentException("RTP packet too short");



        byte typeSpecific = rtpPayload[0];
        int fragmentOffset = ((rtpPayload[1] & 0xFF) << 16) | ((rtpPayload[2] & 0xFF) << 8) | (rtpPayload[3] & 0xFF);
        int type = rtpPayload[4];
        int quality = rtpPayload[5];
        // Dimensions are in 8-pixel units, so a byte of 80 means 640 pixels.
        int packetWidth = (rtpPayload[6] & 0xFF) * 8;
        int packetHeight = (rtpPayload[7] & 0xFF) * 8;

        // 保存分辨率信息
        if (this.width == 0 && packetWidth > 0) {
            this.width = packetWidth;
            this.height = packetHeight;
        }

        // Data after the 8-byte header, cut at the array size if length is larger.
        byte[] jpegData = Arrays.copyOfRange(rtpPayload, 8, length > rtpPayload.length ? rtpPayload.length : length);

        // 新建一帧
        if (fragmentOffset == 0) {
            // A new offset-0 fragment discards any unfinished frame.
            currentFrame = new StreamBufferHolder();
            receivedBytes = 0;
        }


        if (currentFrame.index == -1) {
            currentFrame.index = fragmentOffset + jpegData.length;
        } else if ((fragmentOffset + jpegData.length) > currentFrame.index) {
            currentFrame.index = fragmentOffset + jpegData.length;
        }

        // Grows the buffer with zeros up to the fragment end, so a fragment that arrives out of
        // order can still be written at its offset.
        if (currentFrame.buffer.size() < fragmentOffset + jpegData.length) {
            byte[] bytes = new byte[fragmentOffset + jpegData.length];
            System.arraycopy(currentFrame.buffer.toByteArray(), 0, bytes, 0, currentFrame.buffer.size());

            currentFrame.buffer = new ByteArrayOutputStream();
            currentFrame.buffer.write(bytes, 0, bytes.length);
        }

        byte[] oBytes = currentFrame.buffer.toByteArray();
        System.arraycopy(jpegData, 0, oBytes, fragmentOffset, jpegData.length);
        receivedBytes += jpegData.length;

        currentFrame.buffer = new ByteArrayOutputStream();
        currentFrame.buffer.write(oBytes, 0, oBytes.length);

        if (isLast) {
            // A missing or repeated fragment makes the counts differ; parseRtpPacket rethrows the
            // exception as a RuntimeException.
            if (receivedBytes != currentFrame.index) {
                throw new IllegalStateException("Incomplete frame received");
            }

            return currentFrame.buffer.toByteArray();
        }
        return null;
    }

    // 清理所有缓冲区的方法
    public void cleanupAllBuffers() {
        frameBuffers.size();
        frameBuffers.clear();
    }

    // 将ARGB8888格式的byte[]转换为Bitmap
    public static Bitmap argb8888ToBitmap(byte[] argbData, int width, int height) {
        // Needs exactly width*height*4 bytes; for example, 640x480 needs 1228800.
        if (argbData == null || argbData.length != width * height * 4) {
            throw new IllegalArgumentException("ARGB数据长度不匹配（应为width*height*4）");
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(argbData));
        return bitmap;
    }

    /**
     * Uses ImageDecoder on API 28 and above, and BitmapFactory with ARGB_8888 below that. Only
     * IOException is caught and gives null.
     */
    public static Bitmap decodeWithImageDecoder(byte[] jpegData) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(ByteBuffer.wrap(jpegData));
                return ImageDecoder.decodeBitmap(source);
            }

            LogUtils.d("ImageDecoder decodeByteArray start ");

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inDither = false;
            options.inPurgeable = true;
            return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("ImageDecoder failed " + e.getMessage());
            return null;
        }
    }

    /**
     * 直接返回byte[]类型的解析结果
     */
    public byte[] parseRtpPacket(byte[] packetData, int length, int offset, boolean isLast) {
        try {
            return assembleFrame(packetData, length, offset, isLast);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        if (this.width > 0) {
            this.getWidth = true;
        }
        return this.width;
    }

    public boolean isGetWidth() {
        return getWidth;
    }
}
