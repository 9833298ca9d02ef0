/*
 * Wraps one USB device for outgoing bulk writes. The constructor opens the device and picks its
 * first interface and that interface's first endpoint. sendData claims the interface and writes on
 * a background thread, and onDestroy releases the interface and closes the connection.
 */
package com.ralvotec.sdk.keytool;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import android_serialport_api.protocol.InputKeyTools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsbDataBinder {
    public final UsbDeviceConnection connection;
    public final UsbEndpoint endpoint;
    public final UsbInterface usbInterface;
    public final boolean exclusive; // claimInterface 时强制占用接口
    private final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    public UsbDataBinder(UsbManager usbManager, UsbDevice usbDevice) {
        this.exclusive = true;
        this.usbInterface = usbDevice.getInterface(0);
        this.endpoint = usbInterface.getEndpoint(0);
        // openDevice returns null when the device cannot be opened, and onDestroy skips its
        // cleanup in that case.
        this.connection = usbManager.openDevice(usbDevice);
    }

    public void onDestroy() {
        writeExecutor.shutdown();
        if(this.connection != null) {
            this.connection.releaseInterface(usbInterface);
            this.connection.close();
        }
    }

    public void sendData(byte[] data) {
        if (this.connection == null) {
            return;
        }
        this.connection.claimInterface(this.usbInterface, this.exclusive);
        // Writes run one at a time on a single background thread, in the order of the calls.
        writeExecutor.execute(()-> {
            String hexString = InputKeyTools.ByteArrToHex(data, true);
            hexString = hexString.replace(" ", "");
            // The bytes are rebuilt from the hex text returned by InputKeyTools.ByteArrToHex once spaces
            // are removed, taking two hex digits per byte.
            byte[] byteArray = new byte[hexString.length() / 2];
            for (int i = 0; i < byteArray.length; i++) {
                String byteString = hexString.substring(i * 2, (i + 1) * 2);
                int byteValue = Integer.parseInt(byteString, 16);
                byteArray[i] = (byte) byteValue;
            }
            // The transfer waits at most 1000 ms for the device.
            this.connection.bulkTransfer(this.endpoint, byteArray, byteArray.length, 1000);
        });
    }

}
