/*
 * A Runnable that calls run() on the wrapped OnvifPtzThread, so the PTZ work runs on the executing
 * thread.
 */
package com.pellatec.client_a.util;

import com.pellatec.client_a.onvif.OnvifPtzThread;

public final class PtzThreadStarter implements Runnable {
    public final OnvifPtzThread ptzThread;

    public PtzThreadStarter(OnvifPtzThread onvifPtzThread) {
        this.ptzThread = onvifPtzThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.ptzThread.run();
    }
}
