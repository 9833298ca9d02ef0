/*
 * Opens a MulticastSocket on the tool's port, stores it on the tool, then starts a ListenTask
 * thread that receives on it. When shouldProbe is set, this thread waits 300 ms after starting the
 * listener and then calls the tool's sendProbe, so the listener has had time to begin receiving
 * before any reply can arrive.
 */
package com.pellatec.client_a.onvif;

import com.pellatec.client_a.util.LogClientUtils;

import java.io.IOException;
import java.net.MulticastSocket;

public final class SocketStartTask implements Runnable {
    public final FindSonyVicsaTool tool;
    // 为 true 时，在套接字创建 300 毫秒后发送探测
    public final boolean shouldProbe;
    public SocketStartTask(FindSonyVicsaTool findSonyVicsaTool, boolean probe) {
        this.tool = findSonyVicsaTool;
        this.shouldProbe = probe;
    }

    @Override
    public final void run() {
        try {
            // Assigned before the ListenTask is created, because ListenTask reads this field when
            // it runs.
            this.tool.multicastSocket = new MulticastSocket(this.tool.port);
            ListenTask listenTask = new ListenTask(this);
            // The Thread reference is not kept, so nothing here can join or interrupt the
            // listener.
            new Thread(listenTask).start();
            try {
                if (this.shouldProbe) {
                    Thread.sleep(300);
                    this.tool.sendProbe();
                }
            } catch (IOException e) {
                LogClientUtils.printErro(e);
            } catch (InterruptedException e) {
                LogClientUtils.printErro(e);
            }
        } catch (IOException e) {
            // If the socket cannot be opened, no listener thread starts and no probe is sent.
            LogClientUtils.printErro(e);
        }
    }
}
