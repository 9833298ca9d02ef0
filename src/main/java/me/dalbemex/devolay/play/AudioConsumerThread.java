/*
 * Sets up an AudioTrack and AAC decoder from the client's audioInfo, then drains audioQueue into
 * the decoder, which is given the track to play through. Audio focus is requested through
 * AudioFocusListener; if it is denied, the thread returns, and the finally block still abandons
 * focus and stops audio. The loop ends once client.audioThread, audioEnabled or audioTrack changes
 * from outside. Recording timestamps come either from a local frame count or from the frame dts.
 */
package me.dalbemex.devolay.play;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.Process;

import java.nio.ByteBuffer;

import me.dalbemex.devolay.play.aac.AACDecoderUtil;
import me.dalbemex.devolay.play.aac.AdvancedADTSHeader;

// Thread handling audio decoding and output from NDI
// Consumes frames from the audioQueue and sends them to the AACDecoder
public final class AudioConsumerThread extends Thread
{
    public final NDIPlayerClient client;

    public AudioConsumerThread(NDIPlayerClient client)
    {
        super("AUDIO_CONSUMER");
        this.client = client;
    }

    @Override
    public final void run()
    {
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

        AudioFocusListener afListener = new AudioFocusListener(this);

        // Stored on the client first, because the focus listener and the finally block both use
        // it.
        client.audioManager = (AudioManager) client.mContext.getSystemService(Context.AUDIO_SERVICE);

        try
        {
            // audioInfo is read only after this one-second delay.
            Thread.sleep(1000);

            boolean stereo = false;
            int sampleRate = 44100;
            int channelCount = 2;

            // Defaults are 44100 Hz and 2 channels; a rate of 500 or less falls back to 44100, and
            // a channel count outside 1..2 becomes 2.
            if (client.audioInfo != null)
            {
                sampleRate = client.audioInfo.audioSampleRate;

                if (sampleRate <= 500)
                    sampleRate = 44100;

                channelCount = client.audioInfo.audioChannels;

                if (channelCount <= 0 || channelCount > 2) // Restrict to 2 channel audio
                    channelCount = 2;

                // Only codec 512 is decoded; for any other codec the output is mono, and queued
                // frames are taken and dropped by the check in the loop.
                stereo = client.audioInfo.audioCodec == 512; // aac stereo
            }

            if (!stereo)
                channelCount = 1;

            int channelConfig = AudioFormat.CHANNEL_OUT_MONO;

            if (channelCount > 1)
                channelConfig = AudioFormat.CHANNEL_OUT_FRONT_LEFT | AudioFormat.CHANNEL_OUT_FRONT_RIGHT;

            if(client.audioManager.requestAudioFocus(afListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            {
                return;
            }

            // The track runs at 1.001 times the source rate, truncated: 44100 becomes 44144. The
            // buffer is eight times the minimum size, which is computed at the unscaled rate.
            client.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, (int)(sampleRate * 1.001), channelConfig, AudioFormat.ENCODING_PCM_16BIT, AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT) * 8, AudioTrack.MODE_STREAM);

            client.setPreferredAudioDevice();

            client.aacDecoder = new AACDecoderUtil(sampleRate, channelCount);

            // The decoder is started and linked to the track only when audio is enabled at this
            // point.
            if (client.audioEnabled && client.audioTrack != null && client.aacDecoder != null)
            {
                client.aacDecoder.start();

                if (client.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING)
                {
                    client.audioTrack.play();
                    client.setPreferredAudioDevice();

                    client.aacDecoder.setmAudioTrack(client.audioTrack);

                    client.aacDecoder.setPlayAudio(true);
                }
            }

            RtspFrameInfo rtspFrame = null;
            byte[] audioData;

            while(client.audioThread != null && !client.audioThread.isInterrupted() && client.audioEnabled && client.audioTrack != null)
            {
                if (client.audioQueue != null)
                    rtspFrame = client.audioQueue.take(0);

                // A frame taken while the track is not playing, for example after the focus
                // listener paused it, is discarded.
                if (client.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING)
                    continue;

                if (stereo && client.aacDecoder != null && rtspFrame != null)
                {
                    boolean hasADTS = AACDecoderUtil.hasAdtsHeader(rtspFrame.audioBuffer);

                    long ts = 0;

                    if (client.useLocalAudioTime)
                    {
                        // Local time assumes 1024 samples per frame: frame 10 at 48000 Hz gives
                        // 10240 × 1,000,000 / 48000 ≈ 213333 µs.
                        double audioSamples = client.audioFrameCount * 1024.0;

                        if (client.audioFrameCount >= 0)
                            ts = Math.round(audioSamples * 1000000.0 / (double)rtspFrame.audioSampleRate);
                    }
                    else
                    {
                        // A negative audioStartTime means no origin yet; the first frame's dts
                        // becomes the origin, and a dts 400000 later yields 40000.
                        if (client.audioStartTime < 0)
                        {
                            client.audioStartTime = rtspFrame.dts;
                        }

                        ts = (long) ((rtspFrame.dts - client.audioStartTime) / 10.0);
                    }

                    // Counted in both timing modes, so switching modes keeps the frame index.
                    client.audioFrameCount++;

                    if(!hasADTS)
                    {
                        // Raw AAC gets an ADTS header built from the decoder's rate and channels as
                        // AAC-LC; the same header-prefixed bytes are both decoded and recorded.
                        audioData = AdvancedADTSHeader.addADTSHeader(rtspFrame.audioBuffer, sampleRate, channelCount, AdvancedADTSHeader.AudioObjectType.AAC_LC, true);

                        client.aacDecoder.decode(audioData, 0, audioData.length);

                        if(client.recorder != null && client.isRecording())
                        {
                            double size = client.getFreeSpaceMb(client.recordPath);

                            if(size > 200)
                            {
                                MediaCodec.BufferInfo infoA = new MediaCodec.BufferInfo();

                                infoA.set(0, audioData.length, ts, 0);

                                client.recorder.writeAudioData(ByteBuffer.wrap(audioData), infoA);
                            }
                        }
                    }
                    else
                    {
                        // Frames that already carry an ADTS header are decoded and recorded as
                        // received, using audioLength as the size.
                        client.aacDecoder.decode(rtspFrame.audioBuffer, 0, rtspFrame.audioLength);

                        if(client.recorder != null && client.isRecording())
                        {
                            double size = client.getFreeSpaceMb(client.recordPath);

                            if(size > 200)
                            {
                                MediaCodec.BufferInfo infoA = new MediaCodec.BufferInfo();

                                infoA.set(0, rtspFrame.audioLength, ts, 0);

                                client.recorder.writeAudioData(ByteBuffer.wrap(rtspFrame.audioBuffer), infoA);
                            }
                        }
                    }
                }

                // Cleared so that a frame is never processed twice when audioQueue is null on the
                // next pass.
                rtspFrame = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs after the focus denial, an exception or a normal loop exit alike.
            client.audioManager.abandonAudioFocus(afListener);
            client.stopAudio();
        }
    }
}
