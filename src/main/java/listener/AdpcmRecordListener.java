/*
 * Listens to the microphone capture of an ADPCMRecorder and plays each captured 16-bit PCM chunk
 * through the recorder's AudioTrack once that track is playing; chunks that arrive before then
 * are dropped. Writes do not block, so what the track cannot take at once is left out.
 */
package listener;

import android.media.AudioTrack;

import com.lansator.audio.converter.aac.AudioRecorder;
import com.lansator.audio.converter.pcm.ADPCMRecorder;

public final class AdpcmRecordListener implements AudioRecorder.OnRecordLisener {
    public final ADPCMRecorder recorder;

    public AdpcmRecordListener(ADPCMRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void recordByte(byte[] audioData, int bufferReadResult, long nowTime) {
        AudioTrack track = recorder.audioTrack;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            track.write(audioData, 0, bufferReadResult, AudioTrack.WRITE_NON_BLOCKING);
        }
    }
}
