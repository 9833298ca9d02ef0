/*
 * Rebuilds JPEG frames from RTP fragments. Each fragment starts with an 8-byte header holding a
 * 24-bit byte offset and the width and height in units of 8 pixels, followed by data that is
 * written into frameBuffer at that offset. A fragment at offset 0 starts a new frame. The fragment
 * flagged as last returns the whole frame, but only if the byte count matches the furthest end
 * offset seen. parseRtpPacket is the entry point and wraps assembleFrame's exceptions. Two static
 * helpers turn raw ARGB pixels or encoded image bytes into Bitmaps.
 */
package com.ralvotec.xlong.ffm.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.xlong.ffm.StreamBufferState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class FMjpegRtpParser {

    static {
        Objects.toString(Environment.getExternalStorageDirectory());
    }

    /**
     * Taken from the first fragment that has a nonzero width, and not updated afterwards.
     */
    public int width, height; // 记录帧的宽高
    public final HashMap<String, byte[]> buffers = new HashMap<>(); // 存储帧数据的缓冲区
    public boolean widthKnown = false; // 是否已获取宽度信息
    /**
     * Holds the current frame's bytes, plus index, the furthest end offset written (-1 is treated
     * as unset).
     */
    public volatile StreamBufferState frameBuffer = new StreamBufferState();
    /**
     * Sum of the data bytes taken since the last offset-0 fragment. A repeated fragment is counted
     * again.
     */
    private int receivedBytes;

    public static Bitmap argb8888ToBitmap(byte[] argbData, int width, int height) {
        // 验证输入数据
        if (argbData == null || argbData.length != width * height * 4) {
            throw new IllegalArgumentException("ARGB数据长度不匹配（应为width*height*4）");
        }
        // 创建Bitmap（ARGB_8888格式）
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        ByteBuffer buffer = ByteBuffer.wrap(argbData);
        // The bytes are copied as they are, so they must already be in the bitmap's in-memory
        // pixel byte order.
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    public static Bitmap decodeWithImageDecoder(byte[] encodedData) {
        try {

            // From API 28 ImageDecoder is used, otherwise BitmapFactory. Only ImageDecoder's
            // IOException is caught here, and BitmapFactory returns null for data it cannot
            // decode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(ByteBuffer.wrap(encodedData));
                Bitmap bitmap = ImageDecoder.decodeBitmap(source);
                return bitmap;
            }

            LogUtils.d("ImageDecoder decodeByteArray start ");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inDither = false;
            options.inPurgeable = true;
            return BitmapFactory.decodeByteArray(encodedData, 0, encodedData.length, options);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("ImageDecoder failed " + e.getMessage());
            return null;
        }
    }

    public final byte[] assembleFrame(byte[] rtpPacket, int rtpPacketSize,
                                      int payloadType, boolean isLast) {
        if (rtpPacket.length < 8) {
            throw new IllegalArgumentException("RTP packet too short");
        }

        // 解析 RTP 头部（假设长度为 8 字节）
        int tspec = rtpPacket[0] & 0xFF;
        // Bytes 1 to 3 form a big-endian 24-bit offset, so 00 01 F4 gives 500.
        int fragmentOffset = ((rtpPacket[1] & 0xFF) << 16) | (
                (rtpPacket[2] & 0xFF) << 8) | (rtpPacket[3] & 0xFF);
        int type = rtpPacket[4] & 0xFF;
        int typeSpecific = rtpPacket[5] & 0xFF;
        // A width byte of 80 gives 640 pixels.
        int width = (rtpPacket[6] & 0xFF) * 8; // 单位：像素
        int height = (rtpPacket[7] & 0xFF) * 8; // 单位：像素

        if (this.width == 0 && width > 0) {
            this.width = width;
            this.height = height;

        }

        // 提取 JPEG 数据部分（从第 8 字节开始）
        byte[] data = Arrays.copyOfRange(rtpPacket, 8, Math.min(rtpPacketSize, rtpPacket.length));

        int offset = fragmentOffset;
        int dataLength = data.length;

        // Offset 0 throws away any partial frame and resets the byte count.
        if (offset == 0) {
            frameBuffer = new StreamBufferState();
            receivedBytes = 0;
        }

        if (frameBuffer.index == -1) {
            frameBuffer.index = offset + dataLength;
        } else {
            if (offset + dataLength > frameBuffer.index) {
                frameBuffer.index = offset + dataLength;
            }
        }
        // Grows the buffer to offset + dataLength by padding with zeros, so a gap stays zero until
        // its fragment arrives.
        if (frameBuffer.buffer.size() < offset + dataLength) {
            byte[] buff = new byte[offset + dataLength];
            System.arraycopy(frameBuffer.buffer.toByteArray(), 0, buff, 0, frameBuffer.buffer.size());
            frameBuffer.buffer = new ByteArrayOutputStream();
            frameBuffer.buffer.write(buff, 0, buff.length);
        }

        // A ByteArrayOutputStream cannot write at an offset, so the frame goes through an array
        // and the stream is rebuilt around it.
        byte[] buf = frameBuffer.buffer.toByteArray();
        System.arraycopy(data, 0, buf, offset, dataLength);
        receivedBytes += dataLength;
        frameBuffer.buffer = new ByteArrayOutputStream();
        frameBuffer.buffer.write(buf, 0, buf.length);

        if (isLast) {
            // 如果是末尾帧，验证并输出完整数据
            if (receivedBytes != frameBuffer.index) {
                throw new IllegalStateException("Incomplete frame received");
            }
            StreamBufferState result = frameBuffer;
            return result.buffer.toByteArray();
        }

        return null; // 非末尾帧，返回 null
    }


    public void cleanupAllBuffers() {
        int i = buffers.size();
        buffers.clear(); // 清空 buffers
    }


    /**
     * 解析 RTP 包
     */
    public byte[] parseRtpPacket(byte[] data, int length, int payloadType,
                                 boolean isKeyFrame) {
        try {

            // The isKeyFrame argument is passed as isLast, so the caller's flag marks the final
            // fragment of a frame.
            byte[] ret = assembleFrame(data, length, payloadType, isKeyFrame);
            return ret;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public int getHeight() {
        return height;
    }


    public int getWidth() {
        // widthKnown becomes true only inside this getter, so isGetWidth stays false until
        // getWidth has been called while width is positive.
        if (width > 0) {
            widthKnown = true;
        }
        return width;
    }

    public boolean isGetWidth() {
        return widthKnown;
    }


}
