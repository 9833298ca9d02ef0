/*
 * Wraps the tool's listenMulticast call in a Runnable so it can run on its own thread.
 */
package com.pellatec.client_a.onvif;

import com.pellatec.client_a.util.LogClientUtils;

public final class FindTask implements Runnable {
    public final FindVicsaTool tool;

    public FindTask(FindVicsaTool findVicsaTool) {
        this.tool = findVicsaTool;
    }

    @Override
    public final void run() {
        try {
            this.tool.listenMulticast();
            return;
        } catch (Exception e) {
            // Any exception, checked or not, is only logged, and the thread then ends without
            // retrying.
            LogClientUtils.printErro(e);
            return;
        }
    }
}
