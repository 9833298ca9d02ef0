/*
 * No-op callback for encoder-setting writes, used where the caller does not need the result;
 * success and message are discarded.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.SetMediaEncoderSettingsThread;
import com.pellatec.client_a.onvifBean.ONVDevice;

public final class EmptyImagingCallback implements SetMediaEncoderSettingsThread.SetImagingSettingsCallBack {
    @Override
    public final void setImagingSettingsThreadResult(boolean success, ONVDevice device, String message) {

    }
}
