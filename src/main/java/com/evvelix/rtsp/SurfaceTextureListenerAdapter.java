/*
 * Forwards TextureView surface events to TextureCallback.recvData, one boolean flag per event: the
 * first for a newly available texture, the second for a size change. Frame updates are ignored,
 * and a null callback makes every event a no-op.
 */
package com.evvelix.rtsp;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.evvelix.rtsp.play.TextureCallback;

public final class SurfaceTextureListenerAdapter implements TextureView.SurfaceTextureListener {
    public final TextureCallback callback;

    public SurfaceTextureListenerAdapter(TextureCallback textureCallback) {
        this.callback = textureCallback;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.callback != null) {
            this.callback.recvData(true, false, false);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.callback != null) {
            this.callback.recvData(false, true, false);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true leaves releasing the SurfaceTexture to TextureView, so nothing here calls
        // release on it.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
