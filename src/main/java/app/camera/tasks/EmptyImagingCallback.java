/*
 * Callback for SetImagingSettingsThread that ignores every result, so passing it discards the
 * outcome of an imaging settings change.
 */
package app.camera.tasks;

import com.pellatec.client_a.onvif.SetImagingSettingsThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class EmptyImagingCallback implements SetImagingSettingsThread.SetImagingSettingsCallBack {
    public EmptyImagingCallback() {
    }

    @Override
    public final void setImagingSettingsThreadResult(final boolean success, final ONVDevice onvDevice, final String message) {
    }
}
