/*
 * Runs the response-receiving side of VISCA-style discovery on a worker thread. It hands a socket
 * and latch to one of two finder types, chosen by kind.
 */
package app.discovery;

import com.pellatec.client_a.onvif.FindSonyVicsaTool;
import com.pellatec.client_a.onvif.FindVicsaTool;

import java.net.DatagramSocket;
import java.util.concurrent.CountDownLatch;

public final class VicsaDiscoveryTask implements Runnable {
    public final CountDownLatch latch;
    public final int kind; // 0 = sony; 1 = generic
    public final Object target;
    public final DatagramSocket socket;

    public VicsaDiscoveryTask(Object target, DatagramSocket socket, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.target = target;
        this.socket = socket;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FindSonyVicsaTool) target).receiveResponses(socket, latch);
                return;
            // Any kind other than 0 takes this branch. If target is not a FindVicsaTool, the cast
            // throws ClassCastException inside run.
            default:
                ((FindVicsaTool) target).receiveResponses(socket, latch);
                return;
        }
    }
}
