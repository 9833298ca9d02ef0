/*
 * Abstract callback for freeing audio, metadata and video frames. Each subclass decides how each
 * kind of frame is released.
 */
package me.dalbemex.devolay;

/**
 * Releases frames once they are no longer needed.
 */
public abstract class FrameReleaser {

    public abstract void freeAudio(DevolayAudioFrame frame);
    public abstract void freeMetadata(DevolayMetadataFrame frame);
    public abstract void freeVideo(DevolayVideoFrame frame);
}
