/*
 * Adjusts the client's AudioTrack when audio focus changes, and ignores every change while
 * audioEnabled is false. On gain, the volume is set to half the STREAM_MUSIC max volume index, and
 * a paused track is flushed, restarted and rerouted to the preferred device. On full loss, a
 * playing track is paused; on a duckable transient loss, the volume drops to a quarter. The track
 * may be null or uninitialized and is checked each time; other focus codes are ignored.
 */
package me.dalbemex.devolay.play;

import android.media.AudioManager;
import android.media.AudioTrack;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{
    public final AudioConsumerThread audioConsumer;

    public AudioFocusListener(AudioConsumerThread audioConsumer)
    {
        this.audioConsumer = audioConsumer;
    }

    private final static int FOCUS_GAIN = AudioManager.AUDIOFOCUS_GAIN;

    @Override
    public final void onAudioFocusChange(int focusChange)
    {
        if(!audioConsumer.client.audioEnabled)
            return;

        if (focusChange == FOCUS_GAIN)
        {
            // Re-load volume once audio focus granted.

            AudioTrack audioTrack = audioConsumer.client.audioTrack;
            // getStreamMaxVolume returns a volume index, which is passed as a float to setVolume
            // after halving.
            float vol = audioConsumer.client.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED)
            {
                audioTrack.setVolume(vol / 2);

                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED)
                {
                    // Flushing discards data left from before the pause, so playback restarts from
                    // fresh samples.
                    audioTrack.flush();
                    audioTrack.play();
                    audioConsumer.client.setPreferredAudioDevice();
                }
            }
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS)
        {
            AudioTrack audioTrack = audioConsumer.client.audioTrack;

            if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED)
            {
                if(audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
                {
                    audioTrack.pause();
                }
            }
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        {
            AudioTrack audioTrack = audioConsumer.client.audioTrack;

            if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED)
            {
                // Lower the volume
                audioTrack.setVolume(AudioTrack.getMaxVolume() / 4);
            }
        }
    }
}
