/*
 * The TCP client's heartbeat: each run queues the VISCA version inquiry, so a connection that
 * has dropped shows up on the next write and the send loop reconnects.
 */
package app.listeners;

import com.ralvotec.sdk.keytool.control.tools.TCPClient;

import java.util.TimerTask;

public final class BarClickListener extends TimerTask {
    public final TCPClient client;

    public BarClickListener(TCPClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.push(client.versionInqCommand);
    }
}
