/*
 * Drains the AAC encoder of a PCMToAacTool. run starts the encoder that start configured (for ADTS
 * output), keeps its output format in outputFormat when the codec reports it, and hands each
 * encoded frame to the stream callback with its presentation time and the tool's channel count.
 * Setting stopped ends the loop, which then stops and releases the encoder.
 */
package encoding;

import android.media.AudioFormat;
import android.media.MediaCodec;

import com.lansator.audio.converter.aac.AudioStreamCallback;
import com.lansator.audio.converter.aac.PCMToAacTool;

import java.nio.ByteBuffer;

public final class PcmEncodeThread extends Thread {
    public final PCMToAacTool tools;
    public volatile boolean stopped = false;

    public PcmEncodeThread(PCMToAacTool tools) {
        super("PCM_ENCODE");
        this.tools = tools;
    }

    @Override
    public final void run() {
        MediaCodec encoder = tools.encoder;
        MediaCodec.BufferInfo info = tools.bufferInfo;
        if (encoder == null || info == null) return;
        try {
            encoder.start();
            while (!stopped) {
                int index = encoder.dequeueOutputBuffer(info, 10000);
                if (index == PCMToAacTool.mINFO_OUTPUT_FORMAT_CHANGED) {
                    tools.outputFormat = encoder.getOutputFormat();
                }
                if (index < 0) continue;
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    byte[] frame = new byte[info.size];
                    ByteBuffer out = encoder.getOutputBuffer(index);
                    out.position(info.offset);
                    out.get(frame);
                    AudioStreamCallback callback = tools.streamCallback;
                    if (callback != null) {
                        callback.audioDataBack(info.presentationTimeUs, frame, AudioFormat.ENCODING_AAC_LC, tools.channelCount);
                    }
                }
                encoder.releaseOutputBuffer(index, false);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            try {
                encoder.stop();
                encoder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
