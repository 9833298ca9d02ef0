/*
 * Turns H.264/H.265 packets from recvData into RtspFrameInfo objects and queues them for decoding.
 * Video is dropped until the first key frame. That frame sets the decoder size, capped at
 * 1920x1088, and the codec config buffers: SPS/PPS for H.264, or one buffer from the VPS parser
 * for H.265. Queued frames go into a FrameQueue, which the VideoConsumer thread started by
 * startNotIp consumes. initDecoder reads maxWidth, maxHeight and the csd buffers, so it depends on
 * a key frame having been processed. stop frees the decoder, interrupts the consumer and nulls the
 * queue, so startNotIp afterwards returns -7. The static winDecodes table sums decode load per
 * window across all instances.
 */
package com.evvelix.rtsp.play;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.evvelix.rtsp.FrameQueue;
import com.evvelix.rtsp.VideoConsumer;
import com.evvelix.rtsp.play.bean.PacketInfo;
import com.evvelix.rtsp.play.bean.RtspFrameInfo;
import com.evvelix.utils.VSPTool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class MyPlayerClient implements CallbackH26X{
    public static final int STREAM_TYPE_H264 = 0x100;
    public static final int STREAM_TYPE_H265 = 0x101;

    public static final int RTSP_MY_SDK_VIDEO_FRAME_FLAG = 0x300;       //视频帧标志
    public static final int RTSP_MY_SDK_AUDIO_FRAME_FLAG = 0x301;       //音频帧标志
    public static final int RTSP_MY_SDK_EVENT_FLAG = 0x302;             //事件标志

    public static final int RTSP_MY_SDK_VIDEO_FRAME_I = 0x400;                 //I 帧
    public static final int MY_AUDIO_CODEC_ADPCM = 0x203;               //AUDIO
    public static final int MY_AUDIO_CODEC_G711U = 0x201;               //AUDIO
    public static final int MY_AUDIO_CODEC_G711A = 0x202;               //AUDIO
    public static final int MY_AUDIO_CODEC_PCM = 0x204;                 //AUDIO
    public static final int MY_AUDIO_CODEC_AAC = 0x200;                 //AUDIO
    /**
     * Ceiling that putWinDecod compares the sum of all window slots against.
     */
    public static final int MaxDecodAbility = 250675264;            //最大能力

    /**
     * One slot per window index 0..4, shared by every instance.
     */
    public static  final  int[]  winDecodes=new int[5];
    public VideoConsumer receiveThread;
    public String logTag = "RtspPlayerClient";

    public final Surface surface;              //视频输出面
    public FrameQueue frameQueue;
    public RtspFrameInfo frameInfo;



    public boolean running,waitingKeyFrame;        //正在运行
    /**
     * Written by recvData on the producer thread; volatile so readers on other threads see the
     * latest value.
     */
    public volatile long lastDts;
    public PlayCallback playCallback;
    /**
     * A nonzero reportWidth is required before recvData sends the size/fps update callback.
     */
    public int reportWidth = 0,reportHeight = 0;
    /**
     * Used by initDecoder when the first key frame is 100 pixels wide or less.
     */
    public int maxWidth = 1280,maxHeight = 720;

    /*
     * 类变量的静态同步代码块
     * */
    public static synchronized int getCurMaxDec() {
        int total=0;
        for (int i = 0; i < winDecodes.length; i++) total+=winDecodes[i];
        return total;
    }
    public static void putCloseAllWin(){Arrays.fill(winDecodes, 0);}
    /**
     * An out-of-range win leaves the table unchanged, but the total is still checked. It returns 2
     * over budget and 1 when the headroom is under 1920*1080*30 = 62,208,000. For example, a total
     * of 200,000,000 leaves 50,675,264 of headroom and returns 1.
     */
    public static int putWinDecod(int win,int dst){
        if(win>=0&&win< winDecodes.length){
            winDecodes[win] = dst;
        }
        int total=getCurMaxDec();

        if(total>MaxDecodAbility){
            return 2;
        }
        if(MaxDecodAbility-total<1920*1080*30){
            return 1;
        }
        return 0;
    }

    public int codecErrorCount = 0;
    public int targetFps = 0;
    public MediaCodec codec;//视频硬解码器
    public ByteBuffer csd0,csd1;
    public final VSPTool naluParser= new VSPTool();    //h264 or h265 CSD数据解析 SPS PPS VPS

    public MyPlayerClient(@NonNull Context context, Surface surface)
    {
        this.surface  = surface;
        waitingKeyFrame = true;
        running = true;
        lastDts = 0;codec = null;csd0 = null;csd1 = null;

        // Created only here; stop nulls it, so a stopped instance cannot be restarted.
        frameQueue = new FrameQueue( MyPlayerClient.this);
    }

    public static boolean isRunning(MyPlayerClient rtspPlayerClient) {
        return rtspPlayerClient.running;
    }

    public static void stopRunning(MyPlayerClient rtspPlayerClient) {
        rtspPlayerClient.running = false;
    }

    public static long getLastDts(MyPlayerClient rtspPlayerClient) {
        return rtspPlayerClient.lastDts;
    }

    public static void resetTargetFps(MyPlayerClient rtspPlayerClient) {
        rtspPlayerClient.targetFps = 30;
    }

    public static int getCodecErrorCount(MyPlayerClient rtspPlayerClient) {
        return rtspPlayerClient.codecErrorCount;
    }

    public static void incrementCodecErrorCount(MyPlayerClient rtspPlayerClient) {
        rtspPlayerClient.codecErrorCount++;
    }

    public static String getLogTag(MyPlayerClient rtspPlayerClient) {
        return rtspPlayerClient.logTag;
    }

    public static MediaCodec getCodec(MyPlayerClient rtspPlayerClient) {
        return rtspPlayerClient.codec;
    }

    public static ByteBuffer getCsd1(MyPlayerClient rtspPlayerClient) {
        return rtspPlayerClient.csd1;
    }

    public static PlayCallback getPlayCallback(MyPlayerClient rtspPlayerClient) {
        return rtspPlayerClient.playCallback;
    }

    public static void setReportHeight(MyPlayerClient rtspPlayerClient, int reportHeight) {
        rtspPlayerClient.reportHeight = reportHeight;
    }


    /**
     * @param packetInfoFull 接收到的h264 或者 h265的数据
     * @param flag           标记是音频还是视频
     */

    @Override
    public void recvData(final PacketInfo packetInfoFull, final int flag) {
        Thread.currentThread().setName("PRODUCER_THREAD");
        // A new object per call means frames already queued are never changed by later packets.
        frameInfo = new RtspFrameInfo();
        if (packetInfoFull == null) return;
        frameInfo.messageType = RTSP_MY_SDK_VIDEO_FRAME_FLAG;
        frameInfo.videoCodec = STREAM_TYPE_H264;
        // Flag 2 turns the frame into audio, which reaches the audio case and is dropped.
        if (flag == 2) frameInfo.messageType = RTSP_MY_SDK_AUDIO_FRAME_FLAG;

        if(packetInfoFull.getCodetype() == 265) {
            frameInfo.videoCodec = STREAM_TYPE_H265;
        }
        if (packetInfoFull.getFlag() == 1) {
            frameInfo.videoType = RTSP_MY_SDK_VIDEO_FRAME_I;
        }

        packetInfoFull.recheckTime();
        frameInfo.dts = packetInfoFull.getDts();

        switch (frameInfo.messageType) {

            case RTSP_MY_SDK_VIDEO_FRAME_FLAG://接收到视频帧
                // Fps outside 1..60 becomes 30; for example, 0 or 90 both give 30.
                if (packetInfoFull.getFps() > 0 && packetInfoFull.getFps() <= 60) {
                    frameInfo.videoFps = packetInfoFull.getFps();
                } else {
                    frameInfo.videoFps = 30;
                }

                frameInfo.videoBuffer = packetInfoFull.getData();
                frameInfo.videoLength = packetInfoFull.getDataSize();
                frameInfo.videoWidth = packetInfoFull.getVideoWidth();
                frameInfo.videoHeight = packetInfoFull.getVideoHeight();
                if (frameInfo.videoCodec != STREAM_TYPE_H264 && frameInfo.videoCodec != STREAM_TYPE_H265) {
                    RonyLog.print(logTag, "Unsupported video format");
                    return;
                }

                // Updated even for frames that are then dropped while waiting for a key frame.
                lastDts = packetInfoFull.getDts();
                if (waitingKeyFrame) {
                    if (frameInfo.videoType != RTSP_MY_SDK_VIDEO_FRAME_I) {
                        return;
                    }
                    RonyLog.print(logTag, "discard I frame. video type=" + frameInfo.videoType);
                    waitingKeyFrame = false;
                    // For example, 2560x1440 gives 1920x1088 and 640x480 stays 640x480; widths of
                    // 100 or less keep 1280x720.
                    if(frameInfo.videoWidth > 100){
                        maxWidth = Math.min(frameInfo.videoWidth, 1920);
                        maxHeight = Math.min(frameInfo.videoHeight, 1088);
                    }
                    RonyLog.print(logTag, "video width:" + frameInfo.videoWidth + ", height:" + frameInfo.videoHeight+" \npacketInfo= "+packetInfoFull.toString());
                    if(frameInfo.videoCodec == STREAM_TYPE_H264){
                        // The csd buffers are replaced only when both SPS and PPS are found;
                        // otherwise they keep their previous values, which are null after
                        // construction or stop.
                        if(naluParser.getH264mSPSmPPS(frameInfo.videoBuffer)){
                                csd0 = naluParser.mSPS;
                                csd1 = naluParser.mPPS;
                        }
                    }else{
                            csd0 = naluParser.getH265mVPS(frameInfo.videoBuffer);
                    }
                }
                    try {
                        // Fires only once a previous fps is known, the new fps is above 35 and
                        // differs from it, and a width has been reported. For example, targetFps
                        // 30, a new fps of 50 and reportWidth 1920 send {1920, reportHeight, 50}.
                        // playCallback must already be set.
                        if (targetFps > 0 && frameInfo.videoFps > 35 && frameInfo.videoFps != targetFps && reportWidth > 0) {
                            playCallback.palystate( PlayCallback.cmd_PlayUpdateWHF,new int[]{reportWidth, reportHeight,frameInfo.videoFps},"");
                        }
                        targetFps = frameInfo.videoFps;
                        // enqueue may block; if the thread is interrupted, this frame is lost and
                        // only a stack trace is printed.
                        frameQueue.enqueue(frameInfo);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                break;
            case RTSP_MY_SDK_AUDIO_FRAME_FLAG:
                break;
            case RTSP_MY_SDK_EVENT_FLAG:
                RonyLog.print(logTag, "event code="+frameInfo.event);
                break;
            default:
                RonyLog.print(logTag, "Unknown type:"+frameInfo.event);
                break;
        }
    }

    @Deprecated
    public synchronized String startRecord(final String recordPath) {
       return  null;
    }

    public void stopRecord(){
    }

    /**
     * Multiplies the timestamp by 30^((100000 - d)/1e6), with a negative d clamped to 0. For
     * example, d=0 gives 30^0.1 ≈ 1.405, so 1000 becomes 1405; d=100000 leaves it unchanged, and a
     * larger d shrinks it. Adding 0.5 rounds positive results to the nearest value.
     */
    public static long adjustTimestamp(MyPlayerClient rtspPlayerClient, long timestamp, long totalDifferUs) {
        if (totalDifferUs < 0) {
            RonyLog.print(rtspPlayerClient.logTag, String.format("totalTimestampDifferUs is:%d, this should not be happen.", totalDifferUs));
            totalDifferUs = 0;
        }
        final double base = 30.0;
        final double exponent = (100000 - totalDifferUs) / 1e6;
        final double power = Math.pow(base, exponent);
        return (long) (timestamp * power + 0.5);
    }

    public void setLogIp(String ip){
        // A null or empty ip keeps the current tag.
        if(!TextUtils.isEmpty(ip))
            logTag = "RtspPlayer_"+ip;
    }

    /*显示 播放 */
    public int startNotIp(){
        // Returns -7 after stop, because frameQueue has been nulled, or when there is no surface.
        if(frameQueue == null || surface == null){
            return  -7;
        }

        // Drops stale frames before a new consumer thread starts reading.
        frameQueue.clear();
        receiveThread = new VideoConsumer( MyPlayerClient.this);
        receiveThread.start();
        return 0;
    }

    public void setmAudioEnable(boolean enable){
    }

    /*停止播放*/
    public void stop(){

        // The decoder is released before the consumer thread is interrupted.
        releaseDecoder();
        try {
            if(receiveThread != null){
                // running is cleared only when a consumer thread exists.
                running = false;
                receiveThread.interrupt();
                receiveThread = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        frameInfo = null;//重新初始化
        csd0 = null;
        csd1 = null;
        if(frameQueue != null) {
            frameQueue.clear();
        }
        frameQueue = null;
        lastDts = 0;
        // Together with the nulled csd buffers, a restart needs a fresh key frame to rebuild the
        // decoder config.
        waitingKeyFrame = true;//重新设置为等待
        stopRecord();//停止录像
    }

    public static void initDecoder(MyPlayerClient rtspPlayerClient,String codecName) {
        final MediaFormat mediaFormat = MediaFormat.createVideoFormat(codecName, rtspPlayerClient.maxWidth, rtspPlayerClient.maxHeight);
        // Makes the decoder push a blank frame to the surface when it stops, so the last picture
        // does not stay on screen.
        mediaFormat.setInteger(MediaFormat.KEY_PUSH_BLANK_BUFFERS_ON_STOP, 1);

        // Every mime type other than AVC takes the H.265 path, with only csd-0.
        if(codecName.equals(MediaFormat.MIMETYPE_VIDEO_AVC)){
            mediaFormat.setByteBuffer("csd-0", rtspPlayerClient.csd0); // SPS
            mediaFormat.setByteBuffer("csd-1", rtspPlayerClient.csd1); // PPS
        }else {
            mediaFormat.setByteBuffer("csd-0", rtspPlayerClient.csd0);//HVCC 单个
        }

        // Only IOException is caught; if creation fails, codec keeps its previous value and
        // nothing is started.
        try {
            rtspPlayerClient.codec = MediaCodec.createDecoderByType(codecName);
            rtspPlayerClient.codec.configure(mediaFormat, rtspPlayerClient.surface, null, 0);
            rtspPlayerClient.codec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            rtspPlayerClient.codec.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void releaseDecoder(){
        try {
            // Uses the same instance lock as startRecord.
            synchronized (this){

                if (codec != null) {
                    try {
                        // stop is wrapped on its own so release still runs if stop throws.
                        codec.stop();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    codec.release();
                    codec = null;
                    RonyLog.print(logTag, "Decoder stop");
                }else{
                    RonyLog.print(logTag, "Decoder == null");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

}
