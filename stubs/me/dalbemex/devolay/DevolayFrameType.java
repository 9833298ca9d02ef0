/*
 * Stand-in for the NDI runtime's capture result: what DevolayReceiver.receiveCapture filled in.
 */
package me.dalbemex.devolay;

public enum DevolayFrameType {
    NONE, VIDEO, AUDIO, METADATA, ERROR
}
