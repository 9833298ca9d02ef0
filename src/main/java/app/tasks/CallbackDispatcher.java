/*
 * Delivers queued callbacks to one listener in order when run on its executor. enqueue appends a
 * callback and its argument to two parallel queues under the object's lock, and run drains them
 * and clears running when they are empty. running must already be true when run starts, or
 * checkState throws.
 */
package app.tasks;

import com.google.common.base.Preconditions;
import com.google.common.collect.Queues;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public final class CallbackDispatcher implements Runnable {

    //保存callback
    public final ArrayDeque callbacks = Queues.newArrayDeque();
    //保存参数
    public final ArrayDeque callbackArgs = Queues.newArrayDeque();
    public final Object listener;
    public final Executor executor;

    public boolean running;

    /**
     * Both arguments are required; a null throws NullPointerException.
     */
    public CallbackDispatcher(Object listener, Executor executor) {
        this.listener = Preconditions.checkNotNull(listener);
        this.executor = Preconditions.checkNotNull(executor);
    }

    /**
     * Both queues grow together under the same lock run uses, so each callback stays paired with
     * its argument.
     */
    public synchronized void enqueue(ListenerEvent callback, Object args) {
        callbacks.add(callback);
        callbackArgs.add(args);
    }

    @Override
    public void run() {
        boolean clearInterrupt = true;
        try {
            while (true) {
                ListenerEvent callback;
                Object args;
                synchronized (this) {
                    clearInterrupt = true;
                    Preconditions.checkState(running);
                    //取 某位置的值
                    callback = (ListenerEvent) callbacks.poll();
                    args = callbackArgs.poll();
                    // queue drained
                    if (callback==null) {
                        running = false;
                        clearInterrupt = false;
                        return;
                    }
                }
                // Callbacks run outside the lock, so enqueue is not blocked while a listener runs.
                // A RuntimeException is logged with listener and args, and the next callback
                // follows.
                try {
                    callback.call(listener);
                } catch (RuntimeException e) {
                    ListenerCallQueue.logger.log(Level.SEVERE, "Exception while executing callback: "
                            + listener
                            + " "
                            + args,
                            e);
                }
            }
        } finally {
            // clearInterrupt is true on any exit other than the empty-queue return, such as an
            // Error from a callback, and then running is reset so a later run can start.
            if (clearInterrupt) {
                synchronized (this) {
                    running = false;
                }
            }
        }
    }
}
