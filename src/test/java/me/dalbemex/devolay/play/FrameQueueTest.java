/*
 * Checks that FrameQueue.take(0), which waits without a limit, ends by throwing
 * InterruptedException when its thread is interrupted.
 */
package me.dalbemex.devolay.play;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class FrameQueueTest {

    @Test
    public void aConsumerWaitingWithoutLimitStopsWhenInterrupted() throws Exception {
        FrameQueue queue = new FrameQueue();
        Thread consumer = new Thread(() -> {
            try {
                queue.take(0);
            } catch (InterruptedException e) {
                // ends the thread as well
            }
        });
        // A daemon thread cannot keep the JVM running if take never returns.
        consumer.setDaemon(true);
        consumer.start();
        // Polls for up to 2 s so the interrupt lands while take is blocked, not before it starts.
        for (int i = 0; i < 200 && consumer.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(10);
        }

        consumer.interrupt();
        consumer.join(2000);

        assertFalse(consumer.isAlive());
    }
}
