/*
 * Adds nothing to NDIPlayerClient; its constructor hands the context and surface straight to the
 * parent.
 */
package me.dalbemex.devolay.play;

import android.content.Context;
import android.view.Surface;

public final class SurfaceNdiPlayerClient extends NDIPlayerClient {
    public SurfaceNdiPlayerClient(Context context, Surface surface) {
        super(context, surface);
    }
}
