/*
 * Drains the AAC encoder of an AACTools. run starts the encoder that AACTools configured, then
 * takes each encoded frame, puts an ADTS header before it with AACTools.addADTStoPacket and hands
 * it to the stream callback with its presentation time. Setting stopped ends the loop, which then
 * stops and releases the encoder.
 */
package encoding;

import android.media.AudioFormat;
import android.media.MediaCodec;

import com.lansator.audio.converter.aac.AACTools;
import com.lansator.audio.converter.aac.AudioStreamCallback;

import java.nio.ByteBuffer;

public final class AacEncodeThread extends Thread {
    public final AACTools tools;
    public volatile boolean stopped = false;

    public AacEncodeThread(AACTools tools) {
        super("AAC_ENCODE");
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
                if (index < 0) continue;
                // Codec config buffers carry the AudioSpecificConfig, not a frame.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    ByteBuffer out = encoder.getOutputBuffer(index);
                    byte[] packet = new byte[info.size + 7];
                    AACTools.addADTStoPacket(packet, packet.length);
                    out.position(info.offset);
                    out.get(packet, 7, info.size);
                    AudioStreamCallback callback = tools.streamCallback;
                    if (callback != null) {
                        callback.audioDataBack(info.presentationTimeUs, packet, AudioFormat.ENCODING_AAC_LC, AACTools.channel);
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
