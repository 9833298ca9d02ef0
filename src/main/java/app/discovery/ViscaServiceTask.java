/*
 * Runs one VISCA discovery service action on a worker thread: either listening for queries or
 * stopping the service.
 */
package app.discovery;

import com.pellatec.client_a.onvif.ViscaDiscoveryService;

public final class ViscaServiceTask implements Runnable {
    public final ViscaDiscoveryService service;
    public final int kind; // 0 = listen; 1 = stop

    public ViscaServiceTask(ViscaDiscoveryService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                service.listenForQueries();
                return;
            // Any kind other than 0 stops the service, so an unexpected value never starts
            // listening.
            default:
                service.stop();
                return;
        }
    }
}
