/*
 * Runnable that hands the multicast socket stored on the start task's tool to that same tool's
 * receiveLoop.
 */
package com.pellatec.client_a.onvif;

import com.pellatec.client_a.util.LogClientUtils;

public final class ListenTask implements Runnable {
    public final SocketStartTask startTask;

    public ListenTask(SocketStartTask socketStartTask) {
        this.startTask = socketStartTask;
    }

    @Override
    public final void run() {
        try {
            // The socket field is read when the thread runs, so it must already be assigned;
            // SocketStartTask does this before it creates this task.
            this.startTask.tool.receiveLoop(this.startTask.tool.multicastSocket);
            return;
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            return;
        }
    }
}
