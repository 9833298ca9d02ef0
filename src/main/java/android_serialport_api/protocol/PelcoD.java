/*
 * Builds seven-byte camera control frames: a 0xFF start byte, the static address addrD, two
 * command bytes, two data bytes and a sum check byte. Each builder copies addrD into a new array
 * when it is called and fills in any speed or number argument. It then calls addChecksum last, so
 * the final byte covers the finished bytes 1–5. Because addrD is shared and static, setAddrD must
 * run before frames are built, and arrays already returned keep the address they were built with.
 */
package android_serialport_api.protocol;

public class PelcoD {

    /**
     * The cast keeps only the low eight bits, so setAddrD(1) and setAddrD(257) both store 1.
     * Values 128–255 are held as negative bytes but carry the same bit pattern.
     */
    public static void setAddrD(int addr) {
        PelcoD.addrD = (byte) addr;
    }
    public static byte addrD = 1;

    public static byte[] AutoExposure() {
        //STX 0xFF; ADDR 1 Byte; CMD1 0 Byte; CMD2 68 Byte; DATA1 0 Byte; DATA2 0 Byte; Checksum
        byte[] r;
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x44, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] ExposureManual() {
        //STX 0xFF; ADDR 1 Byte; CMD1 0 Byte; CMD2 4 Byte; DATA1 0 Byte; DATA2 0 Byte; Checksum
        byte[] r;
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x4, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    /**
     * Writes byte 6 from the sum of bytes 1–5, so it must run after every other byte is set. The
     * loop takes 256 off until the sum is below 256. For example, address 0x7F, command 0x0C and
     * both speeds 0x7F sum to 393, which becomes 137 (0x89). Java bytes are signed, so any byte of
     * 0x80 or more adds a negative amount, and a negative sum skips the loop and goes to
     * InputKeyTools.IntToByte unchanged.
     */
    public static void addChecksum(byte[] data) {
        int result = 0;
        result = data[1]
                + data[2]
                + data[3]
                + data[4]
                + data[5];
        if (result > 0xff) {
            while (result >= 0x100) {
                result -= 0x100;
            }
        }
        data[6] = InputKeyTools.IntToByte(result);
    }

    public static byte[] addPresetCruise(int presetNo, int dwelltime, int speed) {
        //STX 0xFF; ADDR 1 Byte; CMD1 0 Byte; CMD2 73 Byte; DATA1 0 Byte; DATA2 0 Byte; Checksum
        byte[] r = new byte[]{(byte) 0xff, addrD, 0x0, 0x49, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] auto() {
        //STX 0xFF; ADDR 1 Byte; CMD1 0 Byte; CMD2 7 Byte; DATA1 0x00 Byte; DATA2 0x99 Byte; Checksum
        byte[] r;
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x7, 0x0, (byte) 0x99, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] autoFocus() {
        //STX 0xFF; ADDR 1 Byte; CMD1 0 Byte; CMD2 43 Byte; DATA1 0x00 Byte; DATA2 0x01 Byte; Checksum
        byte[] r;
        // The last byte written here is overwritten by addChecksum.
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x2b, 0x0, 0x1, 0x2d};
        addChecksum(r);
        return r;
    }

    public static byte[] autoScanStart() {
        //STX 0xFF; ADDR 1 Byte; CMD1 0 Byte; CMD2 35 Byte; DATA1 0 Byte; DATA2 0 Byte; Checksum
        byte[] r;
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x23, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] callPreset(int preset) {
        byte[] r = new byte[]{(byte) 0xff, addrD, 0x0, 0x7, 0x0, 0x0, 0x0};
        // The preset number goes in the second data byte, with the first left at 0. setPreset and
        // clearPreset use the same layout and differ only in the command byte.
        r[5] = InputKeyTools.IntToByte(preset);
        addChecksum(r);
        return r;
    }

    public static byte[] clearPreset(int preset) {
        byte[] r = new byte[]{(byte) 0xff, addrD, 0x0, 0x5, 0x0, 0x0, 0x0};
        r[5] = InputKeyTools.IntToByte(preset);
        addChecksum(r);
        return r;
    }

    public static byte[] down(int tiltSpeed) {
        // Tilt builders put their speed in byte 5, while pan builders put theirs in byte 4.
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x10, 0x0, 0x0, 0x0};
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addChecksum(data);
        return data;
    }

    /**
     * Focus and iris use the first command byte (byte 2); focusReduce instead sets 0x80 in byte 3.
     */
    public static byte[] focusPlus() {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x1, 0x0, 0x0, 0x0, 0x0};
        addChecksum(data);
        return data;
    }

    public static byte[] focusReduce() {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, (byte) 0x80, 0x0, 0x0, 0x0};
        addChecksum(data);
        return data;
    }

    public static byte[] irisPlus() {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x2, 0x0, 0x0, 0x0, 0x0};
        addChecksum(data);
        return data;
    }

    public static byte[] irisReduce() {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x4, 0x0, 0x0, 0x0, 0x0};
        addChecksum(data);
        return data;
    }

    public static byte[] left(int panSpeed) {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x4, 0x0, 0x0, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        addChecksum(data);
        return data;
    }

    public static byte[] leftDown(int panSpeed, int tiltSpeed) {
        // Each diagonal command byte is the bitwise OR of two single-direction ones: 0x14 is left
        // 0x04 with down 0x10. leftUp (0x0C), rightDown (0x12) and rightUp (0x0A) follow the same
        // pattern.
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x14, 0x0, 0x0, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addChecksum(data);
        return data;
    }

    public static byte[] leftUp(int panSpeed, int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x0c, 0x0, 0x0, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addChecksum(data);
        return data;
    }

    public static byte[] right(int panSpeed) {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x2, 0x0, 0x0, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        addChecksum(data);
        return data;
    }

    public static byte[] rightDown(int panSpeed, int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x12, 0x0, 0x0, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addChecksum(data);
        return data;
    }

    public static byte[] rightUp(int panSpeed, int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0xa, 0x0, 0x0, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addChecksum(data);
        return data;
    }

    public static byte[] runCruise(int cruise) {
        // Byte 4 is fixed at 1 and the cruise number goes in byte 5, and both count toward the
        // checksum.
        byte[] r = new byte[]{(byte) 0xff, addrD, 0x0, 0x4F, 0x1, 0x0, 0x0};
        r[5] = InputKeyTools.IntToByte(cruise);
        addChecksum(r);
        return r;
    }

    public static byte[] setCruiseEnd() {
        byte[] r = new byte[]{(byte) 0xff, addrD, 0x0, 0x4B, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] setCruiseStart() {
        byte[] r = new byte[]{(byte) 0xff, addrD, 0x0, 0x47, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] setPreset(int preset) {
        byte[] r = new byte[]{(byte) 0xff, addrD, 0x0, 0x3, 0x0, 0x0, 0x0};
        r[5] = InputKeyTools.IntToByte(preset);
        addChecksum(r);
        return r;
    }

    public static byte[] setScanEnd() {
        byte[] r;
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x21, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] setScanStart() {
        byte[] r;
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x1F, 0x0, 0x0, 0x0};
        addChecksum(r);
        return r;
    }

    public static byte[] stop() {
        byte[] r;
        r = new byte[]{(byte) 0xff, addrD, 0x0, 0x0, 0x0, 0x0, 0x0};
        // There is no addChecksum call here. With every other byte from 1 to 5 at zero, their sum
        // is just the address, so the address itself is written as the check byte.
        r[6] = addrD;
        return r;
    }

    public static byte[] up(int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x8, 0x0, 0x0, 0x0};
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addChecksum(data);
        return data;
    }

    public static byte[] zoomPlus() {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x20, 0x0, 0x0, 0x0};
        addChecksum(data);
        return data;
    }

    public static byte[] zoomReduce() {
        byte[] data = new byte[]{(byte) 0xff, addrD, 0x0, 0x40, 0x0, 0x0, 0x0};
        addChecksum(data);
        return data;
    }
}
