/*
 * Connects one EasyPlayer to both the SurfaceHolder and the TextureView surface lifecycle, so a
 * single instance can serve either kind of view. Most callbacks have empty bodies.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import org.easydarwin.player.EasyPlayer;

public final class PlayerSurfaceCallback implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final EasyPlayer player;

    public PlayerSurfaceCallback(EasyPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells TextureView that this listener will do no more rendering to the
        // SurfaceTexture, so the framework releases it itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        new Surface(surface);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        holder.getSurface();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
