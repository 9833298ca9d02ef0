/*
 * A lock-guarded priority queue that hands RtspFrameInfo frames from a producer calling put to a
 * consumer calling take, with the lowest dts always at the head. It starts with room for 50
 * entries, and once 100 are queued put drops them all rather than block the producer. put signals
 * notFull after each insert and take waits on that same condition, so the two must keep using it.
 * take signals notEmpty after each removal, and clear wakes notEmpty waiters.
 */
package me.dalbemex.devolay.play;

import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameQueue extends PriorityQueue<RtspFrameInfo> {

    /**
     * Orders frames by the difference of their dts, so the smaller dts comes first; for example,
     * 40 against 33 gives 7, which places 33 ahead.
     */
    public static int compareDts(RtspFrameInfo rfi1, RtspFrameInfo rfi2) {
        return (int) (rfi1.dts - rfi2.dts);
    }

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notEmpty = lock.newCondition();
    public final Condition notFull = lock.newCondition();

    public FrameQueue() {
        super(50, FrameQueue::compareDts);
    }

    @Override
    public final void clear() {
        lock.lock();
        try {
            int n = super.size();
            super.clear();
            // Signals at most once per dropped frame and stops once no thread waits on notEmpty;
            // for example, 3 dropped frames with one waiter gives one signal.
            for (int i = 0; i < n && lock.hasWaiters(notEmpty); i++)
                notEmpty.signal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final int size() {
        int count = 0;
        lock.lock();
        try {
            count = super.size();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return count;
    }

    public final void put(RtspFrameInfo frame) throws InterruptedException {
        try {
            lock.lockInterruptibly();
            try {
                // Runs at most once, since clear empties the queue: with 100 frames held, all are
                // discarded and the new frame becomes the only entry.
                while (super.size() >= 100) {
                    RonyLog.print("NDIPlayerClient", "queue overflow:" + 100);
                    super.clear();
                }
                offer(frame);
                // Wakes one thread blocked in take, which waits on this condition.
                notFull.signal();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException ex) {
            if (lock.isHeldByCurrentThread())
                lock.unlock();
            throw new RuntimeException(ex);
        }
    }

    /**
     * Removes and returns the lowest-dts frame, waiting up to maxTakeWaitTime milliseconds for
     * one; returns null on timeout or if reading the head throws.
     */
    public final RtspFrameInfo take(long maxTakeWaitTime) throws InterruptedException {
        try {
            lock.lockInterruptibly();
            try {
                // Wait until a frame is available; a zero wait time waits without limit
                while (true) {
                    try {
                        RtspFrameInfo x = super.peek();
                        if (x != null) {
                            super.remove();
                            notEmpty.signal();
                            return x;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }

                    try {
                        if (maxTakeWaitTime == 0L) {
                            notFull.await();
                        } else if (!this.notFull.await(maxTakeWaitTime, TimeUnit.MILLISECONDS)) {
                            return null;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            if (lock.isHeldByCurrentThread())
                lock.unlock();
            throw new RuntimeException(e);
        }
        return null;
    }
}
