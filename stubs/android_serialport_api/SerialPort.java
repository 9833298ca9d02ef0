/*
 * Stand-in for the console's serial port library (a device: its native termios code is not
 * rebuilt). It opens the device path as a file for reading and writing; the baud rate and flags
 * set no line settings. A run points a port at a file, pipe or pty on this machine with the
 * system property serial.<device name>, e.g. -Dserial.ttyS2=/dev/pts/3 for /dev/ttyS2.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class SerialPort {
    private final File device;
    private RandomAccessFile file;
    private InputStream inputStream;
    private OutputStream outputStream;

    public SerialPort(File device, int baudrate, int flags) {
        this.device = new File(System.getProperty("serial." + device.getName(), device.getPath()));
    }

    /**
     * Opens the device; false when it does not exist or cannot be opened.
     */
    public boolean connect() {
        if (!device.exists()) {
            return false;
        }
        try {
            file = new RandomAccessFile(device, "rw");
            inputStream = new FileInputStream(file.getFD());
            outputStream = new FileOutputStream(file.getFD());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void Close() {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
