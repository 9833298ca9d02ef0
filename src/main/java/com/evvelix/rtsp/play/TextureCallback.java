/*
 * Takes three state flags; TextureTool passes true, false, false once the view is ready.
 */
package com.evvelix.rtsp.play;

// 声音      循环模式  SurfaceView 是否已经释放。
public interface TextureCallback {
    void recvData(boolean isSoundOn, boolean isLoop, boolean isRelease);
}
