/*
 * Takes three state flags; TextureTool passes true, false, false once the view is ready.
 */
package com.evvelix.rtsp.play;

public interface TextureCallback {
    void recvData(boolean surfaceAvailable, boolean sizeChanged, boolean unusedFlag);
}
