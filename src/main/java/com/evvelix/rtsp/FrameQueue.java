/*
 * A bounded, lock-guarded priority queue that passes RTSP frames from the receiving side to the
 * decoder thread in ascending dts order. enqueue adds a frame and wakes one waiter on notEmpty,
 * while take and takeWithTimeout block until a frame is present or the timeout passes. Every heap
 * access, including the overridden size and clear, goes through one ReentrantLock, so other
 * threads see a consistent count. At 100 frames the backlog is discarded and the player callback
 * is asked, once, to reconnect.
 */
package com.evvelix.rtsp;

import com.evvelix.rtsp.play.MyPlayerClient;
import com.evvelix.rtsp.play.PlayCallback;
import com.evvelix.rtsp.play.RonyLog;
import com.evvelix.rtsp.play.bean.RtspFrameInfo;

import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameQueue extends PriorityQueue {
    public final MyPlayerClient playerClient;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notFull = lock.newCondition();
    public final Condition notEmpty = lock.newCondition();
    public boolean reconnecting = false;

    public FrameQueue(MyPlayerClient myPlayerClient) {
        // Capacity 50 only sizes the initial backing array; the 100-frame cap is enforced in
        // enqueue.
        super(50, (first, second) -> compareByDts((RtspFrameInfo) first, (RtspFrameInfo) second));
        this.playerClient = myPlayerClient;
    }

    // Orders frames by decode timestamp
    public static int compareByDts(RtspFrameInfo rtspFrameInfo, RtspFrameInfo other) {
        // Positive when the first frame decodes later: dts 1040 against 1000 gives 40, so the 1000
        // frame is taken first.
        return (int) (rtspFrameInfo.dts - other.dts);
    }

    public final void enqueue(RtspFrameInfo rtspFrameInfo) {
        try {
            // An interrupt while waiting for the lock surfaces as an unchecked RuntimeException.
            this.lock.lockInterruptibly();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        try {
            // On overflow drop all frames and ask for a reconnect once
            while (super.size() >= 100) {
                super.clear();
                if (this.playerClient.playCallback != null && !this.reconnecting) {
                    RonyLog.print(this.playerClient.logTag, "video queue overflow:100 isReConnect= " + this.reconnecting);
                    this.playerClient.playCallback.palystate(PlayCallback.cmd_PlayErro, null, PlayCallback.msg_Reconnect);
                    this.reconnecting = true;
                }
            }
            offer(rtspFrameInfo);
            this.notEmpty.signal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.lock.unlock();
        }
    }

    public final RtspFrameInfo take() {
        return takeWithTimeout(0L);
    }

    // A timeout of 0 waits until a frame arrives
    public final RtspFrameInfo takeWithTimeout(long timeoutMs) {
        try {
            this.lock.lockInterruptibly();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        try {
            // peek is rechecked after every wake, so a spurious wakeup or another taker winning
            // the frame just leads to waiting again; an interrupt is printed, the interrupt flag is
            // restored and null is returned, as does a timed wait that runs out.
            while (true) {
                RtspFrameInfo rtspFrameInfo = (RtspFrameInfo) peek();
                if (rtspFrameInfo != null) {
                    remove();
                    this.notFull.signal();
                    return rtspFrameInfo;
                }
                try {
                    if (timeoutMs == 0) {
                        this.notEmpty.await();
                    } else if (!this.notEmpty.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                        return null;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void clear() {
        this.lock.lock();
        try {
            int size = super.size();
            super.clear();
            // Wakes at most one notFull waiter per removed frame, stopping as soon as none are
            // waiting.
            while (size > 0 && this.lock.hasWaiters(this.notFull)) {
                this.notFull.signal();
                size--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final int size() {
        // The lock keeps other threads from reading the count mid-update; it is reentrant, so
        // calling this while already holding it is allowed.
        this.lock.lock();
        try {
            return super.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            this.lock.unlock();
        }
    }
}
