/*
 * Builds eight-byte camera control frames that open with 0xA0 and carry the static address addrP,
 * two command bytes and two data bytes. Each frame closes with 0xAF and ends with an XOR check
 * byte. Movement, preset, scan and zoom builders use the same command and data values as PelcoD,
 * while focus and iris set different bits. Each builder reads addrP at call time, sets its
 * arguments and calls addXorChecksum last, so setAddrP has to run before any frames are built.
 */
package android_serialport_api.protocol;

public class PelcoP {

    public static void setAddrP(int addr) {
        // Stores one less than the given number, so setAddrP(1) puts 0 in the frame and
        // setAddrP(16) puts 15. The byte cast then keeps only the low eight bits.
        PelcoP.addrP = (byte) (addr - 1);
    }
    public static byte addrP = 1;

    public static byte[] AutoExposure() {
        byte[] r;
        r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x44, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] ExposureManual() {
        byte[] r;
        r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x4, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static void addXorChecksum(byte[] data) {
        // XORs bytes 0–6, including the 0xA0 start and the 0xAF end byte, so it must run after all
        // of them are set. For stop with address 0, the result is 0xA0 ^ 0xAF = 0x0F. Each byte is
        // widened to int with its sign first, so the int carries set high bits whenever bit 7 of
        // the result is set, and InputKeyTools.IntToByte receives it in that form.
        data[7] = InputKeyTools.IntToByte(data[0] ^ data[1] ^ data[2] ^ data[3] ^ data[4] ^ data[5] ^ data[6]);
    }

    public static byte[] addPresetCruise(int presetNo, int dwelltime, int speed) {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x49, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] auto() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x7, 0x0, (byte) 0x99, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] autoFocus() {
       //a0 01 00 2b 00 01 af
        byte[] r;
        // The final byte written on this line is replaced by addXorChecksum with one computed
        // from the other bytes.
        r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x2b, 0x0, 0x1, (byte)0xaf, 0x25};
        addXorChecksum(r);
        return r;
    }

    public static byte[] autoScanStart() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x23, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] callPreset(int preset) {
        // The preset number goes in byte 5, ahead of the 0xAF end byte at index 6 and the check
        // byte at index 7.
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x7, 0x0, 0x0, (byte) 0xaf, 0x0};
        r[5] = InputKeyTools.IntToByte(preset);
        addXorChecksum(r);
        return r;
    }

    public static byte[] clearPreset(int preset) {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x5, 0x0, 0x0, (byte) 0xaf, 0x0};
        r[5] = InputKeyTools.IntToByte(preset);
        addXorChecksum(r);
        return r;
    }

    public static byte[] down(int tiltSpeed) {
        // Tilt speed goes in byte 5 and pan speed in byte 4, the same as in PelcoD.
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0x10, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] focusPlus() {
        // Focus and iris set bits in byte 2: 0x02 and 0x01 for focus, and 0x04 and 0x08 for iris.
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x2, 0x0, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] focusReduce() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x1, 0x0, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] irisPlus() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x4, 0x0, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] irisReduce() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x8, 0x0, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] left(int panSpeed) {
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0x4, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] leftDown(int panSpeed, int tiltSpeed) {
        // Diagonal command bytes are the OR of two directions: 0x14 is left 0x04 with down 0x10,
        // and 0x0C, 0x12 and 0x0A follow the same pattern.
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0x14, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] leftUp(int panSpeed, int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0x0c, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] right(int panSpeed) {
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0x2, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] rightDown(int panSpeed, int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0x12, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] rightUp(int panSpeed, int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0xa, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[4] = InputKeyTools.IntToByte(panSpeed);
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] runCruise(int cruise) {
        // Byte 4 is fixed at 1 and the cruise number goes in byte 5, ahead of the end and check
        // bytes.
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x4F, 0x1, 0x0, (byte) 0xaf, 0x0};
        r[5] = InputKeyTools.IntToByte(cruise);
        addXorChecksum(r);
        return r;
    }

    public static byte[] setCruiseEnd() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x4B, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] setCruiseStart() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x47, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] setPreset(int preset) {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x3, 0x0, 0x0, (byte) 0xaf, 0x0};
        r[5] = InputKeyTools.IntToByte(preset);
        addXorChecksum(r);
        return r;
    }

    public static byte[] setScanEnd() {
        byte[] r;
        r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x21, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] setScanStart() {
        byte[] r;
        r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x1F, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] stop() {
        byte[] r;
        r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x0, 0x0, 0x0, (byte) 0xaf, 0x0};
        // Unlike PelcoD.stop, this frame gets its check byte computed through the shared helper.
        addXorChecksum(r);
        return r;
    }

    public static byte[] up(int tiltSpeed) {
        byte[] data = new byte[]{(byte) 0xa0, addrP, 0x0, 0x8, 0x0, 0x0, (byte) 0xaf, 0x0};
        data[5] = InputKeyTools.IntToByte(tiltSpeed);
        addXorChecksum(data);
        return data;
    }

    public static byte[] zoomPlus() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x20, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }

    public static byte[] zoomReduce() {
        byte[] r = new byte[]{(byte) 0xa0, addrP, 0x0, 0x40, 0x0, 0x0, (byte) 0xaf, 0x0};
        addXorChecksum(r);
        return r;
    }
}
