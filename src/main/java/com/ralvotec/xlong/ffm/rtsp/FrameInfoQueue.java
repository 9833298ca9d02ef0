/*
 * A priority queue of RtspFrameInfo shared by a producer calling put and a consumer calling
 * takeVideoFrame. One ReentrantLock guards every access, and put signals notEmpty to wake a
 * waiting taker. Frames are ordered by dts, so takes return the smallest dts, not the oldest
 * frame. When the queue is full, put does not block: it throws away all queued
 * frames and asks the PlayCallback once to reconnect.
 */
package com.ralvotec.xlong.ffm.rtsp;

import com.ralvotec.xlong.ffm.tool.RonyLog;

import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 线程安全的视频帧队列（优先级队列）。
 */
public class FrameInfoQueue extends PriorityQueue<RtspFrameInfo> {
    /**
     * Reentrant, so the overridden size can be called while the lock is already held.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notFull = lock.newCondition();
    public final Condition notEmpty = lock.newCondition();
    /**
     * Only the value 2 is tested: 2 selects the audio reconnect path, and any other value selects
     * the video one.
     */
    public volatile int mediaType; // 队列类型，2 表示音频
    public PlayCallback callback;  // 播放回调接口
    /**
     * This class only ever sets these to true; while one is true, further overflows clear the
     * queue without another callback.
     */
    public volatile boolean videoReconnecting; // 视频重连标志
    public volatile boolean audioReconnecting; // 音频重连标志

    /**
     * 队列构造函数
     *
     * @param type     队列类型（2 表示音频）
     * @param callback 播放回调接口
     */
    public FrameInfoQueue(int type, PlayCallback callback) {
        // 50 is only the starting capacity; put enforces the limit of 100.
        super(50, (a, b) -> Long.compare(a.dts, b.dts)); // 初始容量 50
        if (callback != null) {
            this.callback = callback;
        }
        this.mediaType = type;
        this.videoReconnecting = false;
        this.audioReconnecting = false;
    }

    /**
     * 清空队列。
     */
    @Override
    public void clear() {
        lock.lock();
        try {
            int removed = super.size();
            super.clear();
            // Wakes at most one notFull waiter per removed frame and stops when none are left;
            // clearing 3 frames with 5 waiters wakes 3.
            for (int i = removed; i > 0 && lock.hasWaiters(notFull); i--) {
                notFull.signal();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 添加视频帧到队列。
     *
     * @param obj 待添加的视频帧
     * @throws InterruptedException 线程中断异常
     */
    public void put(RtspFrameInfo obj) throws InterruptedException {
        lock.lockInterruptibly();
        try {
            // The check runs before offer, so the queue never holds more than 100 frames: a put at
            // 100 clears it and leaves 1.
            if (super.size() >= 100) { // 队列元素达到 100，清空并触发重连
                super.clear();
                if (mediaType != 2) { // 非音频队列
                    if (callback != null && !videoReconnecting) {
                        RonyLog.print("TAG", "video queue overflow:100 isReConnect= " + videoReconnecting);
                        callback.palystate(PlayCallback.cmd_PlayErro, null, PlayCallback.msg_Reconnect, null);
                        videoReconnecting = true;
                    }
                } else if (callback != null && !audioReconnecting) { // 音频队列
                    RonyLog.print("TAG", "video queue overflow:100 isReAudioConnect= " + audioReconnecting);
                    callback.palystate(PlayCallback.cmd_PlayAudioErro, null, PlayCallback.msg_Reconnect, null);
                    audioReconnecting = true;
                }
            }
            offer(obj); // 添加视频帧
            // Wakes one thread blocked in takeVideoFrame.
            notEmpty.signal(); // 通知非空条件
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取队列当前大小。
     *
     * @return 队列大小
     */
    @Override
    public int size() {
        // Taken under the lock so the count matches put and take; it returns 0 only if an
        // exception occurs.
        lock.lock();
        try {
            return super.size();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return 0;
    }

    /**
     * 从队列中取出视频帧。
     *
     * @return 视频帧，若出错返回 null
     * @throws InterruptedException 线程中断异常
     */
    public RtspFrameInfo takeVideoFrame() throws InterruptedException {
        return takeVideoFrame(0);
    }

    /**
     * 从队列中取出视频帧（带超时）。
     *
     * @param timeout 超时时间（毫秒），0 表示无限等待
     * @return 视频帧，若超时或出错返回 null
     * @throws InterruptedException 线程中断异常
     */
    public RtspFrameInfo takeVideoFrame(long timeout) throws InterruptedException {
        lock.lockInterruptibly();
        try {
            RtspFrameInfo videoFrameInfo = null;
            // The loop checks again after every wakeup, so a signal that finds the queue empty
            // leads to another wait.
            while ((videoFrameInfo = peek()) == null) { // 等待队列非空
                try {
                    if (timeout == 0) { // 无限等待
                        notEmpty.await();
                    } else { // 设置超时时间
                        // Each wakeup that finds no frame starts the full timeout again, so the
                        // total wait can be longer than timeout.
                        if (!notEmpty.await(timeout, TimeUnit.MILLISECONDS)) { // 超时
                            return null;
                        }
                    }
                } catch (InterruptedException ie) { // 线程中断，停止等待
                    // An interrupt during the wait restores the interrupt status and returns null;
                    // only lockInterruptibly passes InterruptedException to the caller.
                    ie.printStackTrace();
                    Thread.currentThread().interrupt();
                    return null;
                }
            }

            // The lock is still held, so the head removed here is the frame that was peeked.
            remove(); // 移除队列头
            notFull.signal(); // 通知非满条件
            return videoFrameInfo;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return null;
    }

}
