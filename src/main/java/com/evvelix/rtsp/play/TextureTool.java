/*
 * Calls the callback at once when the TextureView already has a surface, then always installs a
 * listener adapter wrapping the same callback; a null view is ignored.
 */
package com.evvelix.rtsp.play;

import android.view.TextureView;

import com.evvelix.rtsp.SurfaceTextureListenerAdapter;

public class TextureTool {
    public static void initSurface(final TextureView textureView, final TextureCallback mTextureCallback){
        if(textureView == null)return ;

        if (textureView.isAvailable()) {
            if (mTextureCallback != null) {
                mTextureCallback.recvData(true,false,false);
            }
        }

        textureView.setSurfaceTextureListener(new SurfaceTextureListenerAdapter(mTextureCallback));

    }
}
