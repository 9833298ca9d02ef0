/*
 * Keeps DisplayUtil.sNoncompatScaledDensity equal to the application's current scaledDensity after
 * each configuration change that carries a positive font scale, once registered as
 * ComponentCallbacks.
 */
package com.ralvotec.sdk.tool;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class FontScaleListener implements ComponentCallbacks {
    public final Application application;

    public FontScaleListener(Application application2) {
        this.application = application2;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0.0f) {
            DisplayUtil.sNoncompatScaledDensity = this.application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
