/*
 * Runs one of many unrelated background jobs, chosen by taskType, against target, which each case
 * casts to the type it expects. Case 2 cancels a future. Cases 6 to 10 feed serial and socket
 * connections, and case 11 decodes an H.264 file unit by unit. The remaining cases forward to
 * activity, search and device callbacks; any other taskType does nothing.
 */
package app.tasks;

import android.media.MediaCodec;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;

import com.blankj.utilcode.util.LogUtils;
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

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class TaskRunner implements Runnable {
    public Object target;
    /**
     * Public and read on every run, so changing it after construction changes which case runs.
     */
    public int taskType;
    @Override public final void run() {
        switch (taskType) {
            case 2:
                ((Future) target).cancel(false);
                break;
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
                            }
                            // No free buffer leaves startIndex unchanged, so the same unit is
                            // retried on the next pass; a ready output is drained meanwhile.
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
                            // A codec failure is printed and ends playback.
                            e.printStackTrace();
                            break;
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
        }
    }

    /**
     * No checks are made. target must match the type the chosen case casts to, and a null target
     * fails when run.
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
