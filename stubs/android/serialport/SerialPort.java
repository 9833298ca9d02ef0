/*
 * Stand-in for the keyboard MCU's serial port library (a device). It opens the device path the
 * way android_serialport_api.SerialPort does, including the serial.<device name> property that
 * points it at a file, pipe or pty; setvMTime sets no line settings.
 */
package android.serialport;

import java.io.File;

public class SerialPort extends android_serialport_api.SerialPort {

    public static void setvMTime(int vmin, int vtime) {
    }

    public SerialPort(File device, int baudrate) {
        super(device, baudrate, 0);
    }
}
