/*
 * Reads key bytes from a handle's serial input on a high-priority thread and passes each chunk, as
 * hex text, to the handle's callback with code 1, until the handle is disabled or the thread is
 * interrupted.
 */
package serial.keys;

import android_serialport_api.ReadKeyHandle;

import com.ralvotec.sdk.keytool.KeyboardToolHandle;

import java.io.InputStream;

public final class KeyReaderThread extends Thread {
    public final ReadKeyHandle handle;

    public KeyReaderThread(ReadKeyHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        while (handle.enabled && !Thread.currentThread().isInterrupted()) {
            try {
                InputStream in = handle.mInputStream;
                if (in != null) {
                    int sb = in.read(handle.readBuffer);
                    // A read of zero or fewer bytes sends nothing and goes straight back to the
                    // loop check.
                    if (sb <= 0) {
                        continue;
                    }
                    String result = ReadKeyHandle.hexToString(handle.readBuffer, sb);
                    // The callback is read again for each chunk, so it may be set while the thread
                    // runs; when it is null the chunk is dropped.
                    KeyboardToolHandle.SerialPortCallback callback = handle.serialCallback;
                    if (callback != null) {
                        callback.onCallback(1, result, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
