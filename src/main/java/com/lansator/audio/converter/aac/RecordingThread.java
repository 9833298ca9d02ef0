/*
 * Runs the capture loop for an AudioRecorder. It starts recording, reads up to minBufferSize bytes
 * at a time, and hands each read to up to two listeners. It stops and releases the AudioRecord
 * once the recording flag goes false.
 */
package com.lansator.audio.converter.aac;

import android.media.AudioRecord;

public final class RecordingThread extends Thread {

    public final AudioRecorder recorder;
    public RecordingThread (AudioRecorder recorder){
        super();
        this.recorder = recorder;

    }

    @Override
    public final void run() {
        super.run();
        this.recorder.recording = true;
        this.recorder.audioRecord.startRecording();
        // One buffer is reused for every read, so its contents are overwritten by the next read,
        // and listeners must copy whatever they keep.
        byte[] buffer = new byte[this.recorder.minBufferSize];

        while (this.recorder.recording) {
            this.recorder.readCount = this.recorder.audioRecord.read(buffer, 0, this.recorder.minBufferSize);
            // Zero or negative results, which are error codes, are skipped without notifying the
            // listeners.
            if (this.recorder.readCount <= 0) continue;

            long now = System.currentTimeMillis();

            // Broadcast data to all listeners
            AudioRecorder.OnRecordLisener listener = this.recorder.recordListener;
            if (listener != null) {
                listener.recordByte(buffer, this.recorder.readCount, now);
            }
            AudioRecorder.OnRecordLisener listener2 = this.recorder.recordListener2;
            if (listener2 != null) {
                listener2.recordByte(buffer, this.recorder.readCount, now);
            }
        }

        AudioRecord audioRecord = this.recorder.audioRecord;
        if (audioRecord != null) {
            audioRecord.stop();
            this.recorder.audioRecord.release();
            this.recorder.audioRecord = null;
        }
    }
}
