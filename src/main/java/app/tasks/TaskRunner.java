/*
 * Runs one of many unrelated background jobs, chosen by taskType, against target, which each case
 * casts to the type it expects. Cases 0, 1 and 4 drive a service lifecycle, a scheduled iteration
 * and a serial executor queue. Cases 2, 3 and 5 cancel, chain or time out futures. Cases 6 to 10
 * feed serial and socket connections, and case 11 decodes an H.264 file unit by unit. The
 * remaining cases forward to activity, search and widget callbacks, and any taskType outside 0 to
 * 21 falls to the SwitchButton branch.
 */
package app.tasks;

import android.media.MediaCodec;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;

import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.util.MeDBTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.keytool.control.client.JoyTTLHandle;
import com.ralvotec.sdk.keytool.control.client.RS232Handle;
import com.ralvotec.sdk.keytool.control.client.RS485Handle;
import com.ralvotec.sdk.keytool.control.tools.TCPClient;
import com.ralvotec.sdk.keytool.control.tools.UDPClient;
import com.ralvotec.sdk.tool.play.H264DeCodePlay;
import com.evvelix.fomako.kd.live.activity.DeviceInfoCallback;
import com.evvelix.fomako.kd.live.activity.KeyboardCallback;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.activity.PdfKeyListener;
import com.evvelix.fomako.kd.live.activity.PreviewKeyListener;
import com.evvelix.fomako.kd.live.activity.TheApplication;
import com.evvelix.fomako.kd.live.activity.WebSerialKeyListener;
import com.evvelix.fomako.kd.live.tool.AutoFindAllTool;
import com.evvelix.fomako.kd.live.tool.KeyInputTool;
import com.evvelix.fomako.kd.live.tool.ONVRtspTool;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.suke.widget.SwitchButton;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class TaskRunner implements Runnable {
    /**
     * Shared by every case; case 5 sets it to null after its first use, so a second run of the
     * same instance does nothing.
     */
    public Object target;
    /**
     * Public and read on every run, so changing it after construction changes which case runs.
     */
    public int taskType;
    @Override public final void run() {
        switch (taskType) {
            case 0:
                runServiceLifecycle();
                break;
            case 1:
                runTimedIteration();
                break;
            case 2:
                ((Future) target).cancel(false);
                break;
            case 3:
                try {
                    // Waits for future even if this thread is interrupted and ignores its outcome,
                    // including failure or cancellation; task.execute() runs once it completes
                    // either way.
                    Uninterruptibles.getUninterruptibly(
                            ((ExecutorHolder) target).future);
                } catch (Throwable ignored) {
                }
                ((ExecutorHolder) target).task.execute();
                break;
            case 4:
                try {
                    drainQueue();
                } catch (Error e) {
                    synchronized (((SerialExecutor)target).queue) {
                        // back to idle
                        ((SerialExecutor)target).workerRunningState = 1;
                    }
                    throw e;
                }
                break;
            case 5: {
                TimeoutFuture timeoutFuture = (TimeoutFuture) target;
                if (timeoutFuture != null) {
                    ListenableFuture delegate = timeoutFuture.delegate;
                    if (delegate != null) {
                        // Cleared before finishing, so a repeated run finds null and skips all
                        // work.
                        target = null;
                        if (delegate.isDone()) {
                            // The delegate finished before the timer fired, so its own result or
                            // failure is passed through.
                            timeoutFuture.setFuture(delegate);
                        } else {
                            try {
                                Delayed timer = timeoutFuture.timer;
                                timeoutFuture.timer = null;
                                String message = "Timed out";
                                try {
                                    if (timer != null) {
                                        long overDelayMs =
                                                Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                        if (overDelayMs > 10) {
                                            message += " (timeout delayed by " + overDelayMs + " ms after scheduled time)";
                                        }
                                    }
                                    // Appending the delegate's toString could throw, so
                                    // setException sits in finally and the timeout is reported
                                    // either way.
                                    message += ": " + delegate;
                                } finally {
                                    timeoutFuture.setException(new TimeoutExceptionWrapper(message));
                                }
                            } finally {
                                // The timed-out delegate is always cancelled with interruption,
                                // even if building or setting the exception failed.
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                JoyTTLHandle joyTTLHandle = (JoyTTLHandle) target;
                // Sends queued commands while running is true. A pass does nothing unless the
                // handle is connected and enabled and the queue holds a command. Otherwise it
                // writes exactly one command and flushes it. Exceptions are logged and the loop
                // keeps going.
                while (joyTTLHandle.running) {
                    try {
                        if (!joyTTLHandle.connected || !joyTTLHandle.enabled) {
                            continue;
                        }
                        if (joyTTLHandle.sendQueue == null || joyTTLHandle.sendQueue.isEmpty()) {
                            continue;
                        }
                        byte[] cmd = (byte[]) joyTTLHandle.sendQueue.poll();
                        joyTTLHandle.outputStream.write(cmd);
                        joyTTLHandle.outputStream.flush();
                    } catch (Exception e) {
                        Log.e("JoyTTLHandle", e.toString());
                    }
                }
                break;
            }
            case 7: {
                // The same send loop as case 6 without the connected and enabled checks; an
                // IOException is printed and the loop continues.
                while (((RS232Handle)target).running) {
                    try {
                        byte[] cmd;
                        if (((RS232Handle)target).sendQueue == null || ((RS232Handle)target).sendQueue.isEmpty()) {
                            continue;
                        }
                        cmd = (byte[]) ((RS232Handle)target).sendQueue.poll();
                        ((RS232Handle)target).outputStream.write(cmd);
                        ((RS232Handle)target).outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case 8: {
                while (((RS485Handle)target).running) {
                    try {
                        byte[] cmd;
                        if (((RS485Handle)target).sendQueue == null || ((RS485Handle)target).sendQueue.isEmpty()) {
                            continue;
                        }
                        cmd = (byte[]) ((RS485Handle)target).sendQueue.poll();
                        ((RS485Handle)target).outputStream.write(cmd);
                        ((RS485Handle)target).outputStream.flush();
                        // Pauses 10 ms after each command so consecutive commands are at least
                        // that far apart; an interrupt here is printed and does not end the loop.
                        Thread.sleep(10);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case 9: {
                ((TCPClient)target).connect2();
                break;
            }
            // The socket is opened before send is called, both on this background thread.
            case 10: {
                ((UDPClient)target).openSocket();
                ((UDPClient)target).send();
                break;
            }
            case 11:
                H264DeCodePlay h264DeCodePlay = ((H264DeCodePlay)target);
                try {
                    // The whole file is read into memory, so length is the file size in bytes.
                    byte[] bytes = H264DeCodePlay.readFile(h264DeCodePlay, h264DeCodePlay.videoPath);
                    ByteBuffer[] inputBuffers = h264DeCodePlay.codec.getInputBuffers();
                    int length = bytes.length;
                    int lastProgress = -1, captureProgress = 10;
                    // Picks the progress percent past which one frame is captured as a bitmap.
                    // Under 10 MiB uses 10, 25 MiB or more uses 1, and anything between uses 5, so
                    // a 15 MiB file captures once progress passes 5.
                    if (length < 1048576 * 10) {
                        captureProgress = 10;
                    } else if (length >= 1048576 * 25) {
                        captureProgress = 1;
                    } else {
                        captureProgress = 5;
                    }
                    int progress = 0;
                    int startIndex = 0;
                    while (true) {
                        // Ends when running is cleared, the file is empty, or every byte has been
                        // queued.
                        if (!h264DeCodePlay.running || length == 0 || startIndex >= length) {
                            break;
                        }
                        // While paused the loop re-checks without advancing or posting progress.
                        if (h264DeCodePlay.paused) {
                            continue;
                        } else {
                            // The share of bytes queued so far, rounded: startIndex 300 of length
                            // 1000 gives 30.
                            progress = (int) Math.round((double) startIndex / (double) length * 100);
                        }
                        // A message goes out only when the rounded percent changes, so at most one
                        // per distinct percent.
                        if(progress!= lastProgress) {
                            if (h264DeCodePlay.handler != null) {
                                Message message = new Message();
                                message.what = 7;
                                message.arg1 = progress;
                                // The bitmap is grabbed at most once, on the first progress value
                                // above captureProgress while the view is available, and arg2 is 1
                                // only on that message.
                                if (h264DeCodePlay.bitmap == null && progress > captureProgress
                                        && h264DeCodePlay.textureView != null
                                        && h264DeCodePlay.textureView.isAvailable()) {
                                    message.arg2 = 1;
                                    h264DeCodePlay.bitmap = h264DeCodePlay.textureView.getBitmap();
                                    LogUtils.d("getBitmap 1 ");
                                }
                                h264DeCodePlay.handler.sendMessage(message);
                            }
                        }
                        lastProgress = progress;
                        try {
                            // The search starts at startIndex + 1 so the start code at startIndex
                            // is not found again. The bytes up to the next start code form one
                            // unit: startIndex 0 and nextFrameStart 1200 queue 1200 bytes.
                            int nextFrameStart = H264DeCodePlay.findStartCode(h264DeCodePlay, bytes, startIndex + 1, length);
                            if (nextFrameStart == -1) {
                                break;
                            }
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            // Waits up to 10000 microseconds (10 ms) for a free input buffer.
                            int inputBufferIndex = h264DeCodePlay.codec.dequeueInputBuffer(10000);
                            if (inputBufferIndex >= 0) {
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                                inputBuffer.clear();
                                inputBuffer.put(bytes, startIndex, nextFrameStart - startIndex);
                                // Queued with presentation time 0 and no flags.
                                h264DeCodePlay.codec.queueInputBuffer(inputBufferIndex, 0, nextFrameStart - startIndex, 0, 0);

                                startIndex = nextFrameStart;
                            } else {
                                // No free buffer leaves startIndex unchanged, so the same unit is
                                // retried on the next pass.
                                continue;
                            }
                            int outputBufferIndex = h264DeCodePlay.codec.dequeueOutputBuffer(bufferInfo, 10000);
                            if (outputBufferIndex >= 0) {
                                // 按指定视频帧速率显示
                                try {
                                    // Frame delay in ms. Speed -1 gives 66, speed 1 gives 1000 /
                                    // 33 = 30, and speed 2 gives 1000 / 66 = 15 by integer
                                    // division. Speed 0 or any other negative value gives 33.
                                    Thread.sleep(
                                            h264DeCodePlay.speed == -1 ? 66 : h264DeCodePlay.speed > 0 ? 1000 / (33 * h264DeCodePlay.speed) : 33);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Passing true renders the decoded frame to the codec's output
                                // surface when the buffer is returned.
                                h264DeCodePlay.codec.releaseOutputBuffer(outputBufferIndex, true);
                            }
                        } catch (MediaCodec.CryptoException | IllegalStateException e) {
                            // A failure on one unit is printed and the loop goes on to the next
                            // pass.
                            e.printStackTrace();
                        }
                    }
                    // The codec is released once the loop ends.
                    h264DeCodePlay.codec.release();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Message 8 is sent only while running is still true, so playback ended by
                    // clearing running sends none; it is also sent after an IOException.
                    if (h264DeCodePlay.handler != null && h264DeCodePlay.running) {
                        h264DeCodePlay.handler.sendEmptyMessage(8);
                    }
                }
                break;
            case 12: {
                DeviceInfoCallback deviceInfoCallback = (DeviceInfoCallback)target;
                // Called with false. Only results 1 to 4 select a small window; any other index
                // leaves view null and nothing is clicked.
                int indx = deviceInfoCallback.mainActivity.findCameraIndex(deviceInfoCallback.camera,
                        false);
                TextureView view = null;
                if (indx == 1) {
                    view = ((DeviceInfoCallback)target).mainActivity.binding.winmin1;
                } else if (indx == 2) {
                    view = ((DeviceInfoCallback)target).mainActivity.binding.winmin2;
                } else if (indx == 3) {
                    view = ((DeviceInfoCallback)target).mainActivity.binding.winmin3;
                } else if (indx == 4) {
                    view = ((DeviceInfoCallback)target).mainActivity.binding.winmin4;
                }
                if (view != null) {
                    MainPTZActivity.onWinMinClick(((DeviceInfoCallback)target).mainActivity, view);
                }
            }
            break;
            case 13: {
                ((KeyboardCallback)target).mainActivity.clickTabBar();
                break;
            }
            case 14: {
                ((PdfKeyListener)target).activity.onBackPressed();
                break;
            }
            case 15: {
                ((PreviewKeyListener)target).activity.onBackPressed();
                break;
            }
            case 16: {
                // The MeDBTool instance is not kept, so any effect comes from its constructor
                // running on this thread.
                new MeDBTool(((TheApplication)target).application);
                break;
            }
            case 17:
                ((WebSerialKeyListener)target).activity.onBackPressed();
                break;
            // The dialog is always dismissed first. The merge below runs only when callBack is
            // set; otherwise found devices stay in their queues.
            case 18 :
                ((AutoFindAllTool)target).destroyAutoSearchProgressDialog();
                if (((AutoFindAllTool)target).callBack != null) {
                    ((AutoFindAllTool)target).deviceQueue.clear();
                    List<CameraBean> dbDevices = new ArrayList<CameraBean>();
                    List<ONVDevice> finalDevices = new ArrayList<ONVDevice>();
                    // Each secondQueue device goes to finalDevices and gets a CameraBean holding
                    // its IP, port and service URL, used below to match other devices by IP.
                    while (((AutoFindAllTool)target).secondQueue.getCount() > 0) {
                        ONVDevice device = (ONVDevice) ((AutoFindAllTool)target).secondQueue.removeFirst();
                        finalDevices.add(device);
                        CameraBean cameraBean = new CameraBean();
                        cameraBean.setIp(device.getIpAddress());
                        cameraBean.setOnvifPort(device.getPort());
                        cameraBean.setDomain(device.getServiceUrl());
                        dbDevices.add(cameraBean);
                    }
                    while (((AutoFindAllTool)target).thirdQueue.getCount() > 0) {
                        ONVDevice device = (ONVDevice) ((AutoFindAllTool)target).thirdQueue.removeFirst();
                        // The first CameraBean with the same IP supplies the service URL, and its
                        // port is set as speedlevel; speedZ is set to 10231. Devices with no match
                        // are added unchanged.
                        for (int i = 0; i < dbDevices.size(); i++) {
                            if (dbDevices.get(i).getIp().equals(device.getIpAddress())) {
                                device.setServiceUrl(dbDevices.get(i).getDomain());
                                device.setSpeedlevel(dbDevices.get(i).getOnvifPort());
                                device.setSpeedZ(10231);
                                break;
                            }
                        }
                        ((AutoFindAllTool)target).deviceQueue.addLast(device);
                    }

                    // deviceQueue ends up holding the thirdQueue devices, then the secondQueue
                    // devices, then the fourthQueue devices, each group in removal order.
                    for (int i = 0; i < finalDevices.size(); i++) {
                        ((AutoFindAllTool)target).deviceQueue.addLast(finalDevices.get(i));
                    }
                    // fourthQueue is matched the same way, and the callback fires only after
                    // deviceQueue is fully rebuilt.
                    while (((AutoFindAllTool)target).fourthQueue.getCount() > 0) {
                        ONVDevice device = (ONVDevice) ((AutoFindAllTool)target).fourthQueue.removeFirst();
                        for (int i = 0; i < dbDevices.size(); i++) {
                            if (dbDevices.get(i).getIp().equals(device.getIpAddress())) {
                                device.setServiceUrl(dbDevices.get(i).getDomain());
                                device.setSpeedlevel(dbDevices.get(i).getOnvifPort());
                                device.setSpeedZ(10231);
                                break;
                            }
                        }
                        ((AutoFindAllTool)target).deviceQueue.addLast(device);
                    }
                    ((AutoFindAllTool)target).callBack.callbackMsg(1, "createAutoSearchResultDialog");
                }
                break;
            case 19:
                ((KeyInputTool)target).activity.onBackPressed();
                break;
            case 20:
                ((ONVRtspTool) target).onvifClient.initDevice(((ONVRtspTool) target).device);
                break;
            // As in case 20, initDevice runs on this thread with the device held by the target.
            case 21:
                ((PTZControl) target).onvifClient.initDevice(((PTZControl) target).onvDevice);
                break;
            default:
                // Any taskType outside 0 to 21, including negative ones, ends here and treats
                // target as a SwitchButton.
                SwitchButton switchButton = ((SwitchButton)target);

                // Acts only while E is 0 and L is true. E is set to 1 before F starts, so a repeat
                // run while E is still 1 does nothing.
                if (switchButton.E == 0 && switchButton.L) {
                    // A running F is cancelled before its values are changed and it is started
                    // again.
                    if (switchButton.F.isRunning()) {
                        switchButton.F.cancel();
                    }
                    switchButton.E = 1;

                    // C and D are both copied with B before D's fields are set for the current
                    // state.
                    widget.SwitchAnimator.copy(switchButton.C, switchButton.B);
                    widget.SwitchAnimator.copy(switchButton.D, switchButton.B);

                    // When checked, D gets m for both color fields and y as buttonX; when
                    // unchecked, D gets l as checkStateColor, x as buttonX and d as radius.
                    if (switchButton.isChecked()) {
                        widget.SwitchAnimator switchAnimator = switchButton.D;
                        int color = switchButton.m;
                        switchAnimator.checkStateColor = color;
                        switchAnimator.buttonX = switchButton.y;
                        switchAnimator.checkedLineColor = color;
                    } else {
                        widget.SwitchAnimator switchAnimator = switchButton.D;
                        switchAnimator.checkStateColor = switchButton.l;
                        switchAnimator.buttonX = switchButton.x;
                        switchAnimator.radius = switchButton.d;

                    }
                    switchButton.F.start();
                }
        }
    }

    /**
     * Carries the delegate's whole life on one executor thread: startUp, notifyStarted, run,
     * shutDown, notifyStopped, in that order.
     */
    private void runServiceLifecycle() {
        ServiceAdapter delegate = (ServiceAdapter)target;
        try {
            ((AbstractExecutionThreadService) delegate.delegate).startUp();
            delegate.notifyStarted();
            // isRunning is false if a stop was requested during startUp; run is then skipped and
            // the service goes straight to shutDown.
            if (delegate.isRunning()) {
                try {
                    ((AbstractExecutionThreadService) delegate.delegate).run();
                } catch (Throwable t) {
                    // A failure in run still gets a shutDown attempt. A shutDown failure is only
                    // logged, so notifyFailed reports the original error.
                    try {
                        ((AbstractExecutionThreadService) delegate.delegate).shutDown();
                    } catch (Exception ignored) {
                        AbstractExecutionThreadService.logger.log(
                                Level.WARNING,
                                "Error while attempting to shut down the service after failure.",
                                ignored);
                    }
                    delegate.notifyFailed(t);
                    // Returning here keeps notifyStopped from being called on a service already
                    // marked failed.
                    return;
                }
            }
            ((AbstractExecutionThreadService) delegate.delegate).shutDown();
            delegate.notifyStopped();
        } catch (Throwable t) {
            // Failures in startUp or in the final shutDown mark the service failed.
            delegate.notifyFailed(t);
        }
    }

    private void runTimedIteration() {
        ScheduledServiceRunner scheduledServiceRunner = (ScheduledServiceRunner)target;
        // Held for the whole iteration, so iterations never overlap with each other or with other
        // holders of this lock.
        scheduledServiceRunner.lock.lock();
        try {
            // Once runningTask is cancelled, no iteration body runs, even for a run that was
            // already scheduled.
            if (scheduledServiceRunner.runningTask.isCancelled()) {
                return;
            }
            scheduledServiceRunner.service.runOneIteration();
        } catch (Throwable e) {
            // Any throwable stops the service. shutDown is tried with its own failure only logged,
            // then the failure is reported and runningTask is cancelled without interruption.
            try {
                scheduledServiceRunner.service.shutDown();
            } catch (Exception ignored) {
                AbstractScheduledService.logger.log(
                        Level.WARNING,
                        "Error while attempting to shut down the service after failure.",
                        ignored);
            }
            scheduledServiceRunner.notifyFailed(e);
            scheduledServiceRunner.runningTask.cancel(false);
        } finally {
            scheduledServiceRunner.lock.unlock();
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. workerRunningState, read and
     * written under the queue lock, lets only one thread drain at a time.
     */
    public final void drainQueue() {
        SerialExecutor serialExecutor = (SerialExecutor)target;
        boolean clearInterrupt = false;
        try {
            Runnable conicElement;
            boolean firstIteration = true;
            while (true) {
                synchronized (serialExecutor.queue) {
                    // The state is checked and claimed only on the first pass. A second caller
                    // that finds 4 returns and leaves the queue to the current worker.
                    if (firstIteration) {
                        // already running
                        if (serialExecutor.workerRunningState == 4) {
                            return;
                        }
                        // Counts each time a worker claims the queue.
                        serialExecutor.workerRunCount++;
                        serialExecutor.workerRunningState = 4;
                        firstIteration = false;
                    }

                    // Taking a task and going idle happen in one synchronized block. A task added
                    // concurrently is either taken here or added after the state is back to idle.
                    conicElement = (Runnable) serialExecutor.queue.poll();
                    if (conicElement == null) {
                        // back to idle
                        serialExecutor.workerRunningState = 1;
                        return;
                    }
                }
                // Clears any interrupt before each task so one task's interrupt does not reach the
                // next; it is remembered so it can be restored on exit.
                clearInterrupt |= Thread.interrupted();
                try {
                    // Tasks run outside the lock, so other threads can keep adding to the queue
                    // meanwhile.
                    conicElement.run();
                } catch (RuntimeException e) {
                    SerialExecutor.logger.log(
                            Level.SEVERE,
                            "Exception while executing runnable "
                                    + conicElement,
                            e);
                }
            }
        } finally {
            if (clearInterrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Shortcut for draining a serial executor (type 4).
     */
    public TaskRunner(SerialExecutor delegate) {
        this(4, delegate);
    }

    /**
     * No checks are made. target must match the type the chosen case casts to, and a null target
     * fails when run in every case except 5.
     */
    public TaskRunner(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Shortcut for H.264 file playback (type 11).
     */
    public TaskRunner(H264DeCodePlay nCallBack) {
        this(11, nCallBack);
    }
}
