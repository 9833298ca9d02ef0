/*
 * Builds VISCA camera-control packets as byte arrays. It covers pan/tilt, zoom, focus, iris,
 * exposure, white balance, menus, presets and tracking. All state is static and shared: the
 * `address` byte heads every packet, `isSonyVisca` decides whether each packet is wrapped in an
 * 8-byte header by `addSonyHeader`, and `brandCode` picks between menu and tracking variants. Each
 * builder reads these fields at the moment it is called. So `setIsSonyVisca` and `setAddrV` must
 * run before packets are built, and arrays built earlier keep the old values. Nothing here sends
 * or parses data; callers get the bytes and transmit them.
 */
package android_serialport_api.protocol;

import android.text.TextUtils;

import com.ralvotec.sdk.db.bean.Constant;

/**
 * VISCA 命令；isSonyVisca 为 true 时在命令前加 8 字节头。
 */

public class Visca {
    /**
     * Read by the menu builders, which choose a different layout only when this is 3, and by the
     * tracking builders, which fall back to built-in bytes only when it is 103. `setIsSonyVisca`
     * only ever assigns 1, 2 or 3, so 103 can come only from a direct write to this public field.
     */
    public static int brandCode = 1; //品牌编号，由 setIsSonyVisca 按 Constant.ViscaBrands 设置，默认为1
    /**
     * Checked by every builder at call time: when true, the packet is passed through
     * `addSonyHeader` and grows by 8 bytes.
     */
    public static boolean isSonyVisca;

    /**
     * Reset to 9 by `clearLastAddr` whenever `setAddrV` changes the address; nothing in this class
     * reads it.
     */
    public static byte ViscaLastAddress = 9;
    /**
     * When non-null, these bytes replace the built-in tracking commands in `trackON` and
     * `trackOFF`. They are used exactly as stored, so the current `address` is not inserted into
     * them.
     */
    public static byte[] trackOnBytes;
    public static byte[] trackOffBytes;

    /**
     * Copied into byte 0 of each new packet, so changing it does not affect arrays already
     * returned.
     */
    public static byte address = 1; //控制地址，命令的第一个字节

    /**
     * isSony true;表示索尼相机 false：，表示其他品牌相机
     */
    public static void setIsSonyVisca(boolean isSony, String ProtocolBrand) {
        isSonyVisca = isSony;
        if (TextUtils.isEmpty(ProtocolBrand)) return;

        if (ProtocolBrand.equals(Constant.ViscaBrands[0])) {
            brandCode = 2;

        } else if (ProtocolBrand.equals(Constant.ViscaBrands[1])) {
            brandCode = 3;

        } else if (ProtocolBrand.equals(Constant.ViscaBrands[2])) {
            brandCode = 1;
        }
    }

    /**
     * Takes the address in its 0x80-based form, for example 0x81 gives `address` 1, and resets
     * `ViscaLastAddress` to 9 as a side effect.
     */
    public static void setAddrV(int num) { //地址需要减掉 0x80
        address = InputKeyTools.IntToByte(num - 0x80);
        clearLastAddr();
    }

    /**
     * Returns `cmd` itself, not a copy, when `isSony` is false. Otherwise it returns a new array
     * of 8 + cmd.length bytes. For the 9-byte pan/tilt packet the result is 17 bytes, with byte 3
     * of the header holding 9. Only the low 8 bits of the length fit in that byte. Every caller in
     * this class passes true and does its own `isSonyVisca` check.
     */
    public static byte[] addSonyHeader(byte[] cmd, boolean isSony) {
        if (!isSony) return cmd;
        int lenSum = 8;
        int lens = cmd.length;
        // The staging buffer is 32 bytes, so a `cmd` longer than 24 bytes makes the second
        // `arraycopy` throw `ArrayIndexOutOfBoundsException`. That matters for bytes passed in
        // through `sendFNCMD`, `setF1Bytes` or `setF2Bytes`.
        byte data[] = new byte[32];
        // 8 字节头，第 4 个字节为命令长度
        byte[] low_vistl1 = {0x01, 0x00, 0x00, (byte) (lens & 0xff), 0x00, 0x00, 0x00, 0x01};
        System.arraycopy(low_vistl1, 0, data, 0, lenSum);
        System.arraycopy(cmd, 0, data, lenSum, cmd.length);
        int cmdLen = lenSum + cmd.length;
        // Trims the 32-byte staging buffer to exactly header plus command, so no trailing zero
        // bytes are sent.
        byte[] head = new byte[cmdLen];
        System.arraycopy(data, 0, head, 0, cmdLen);
        return head;
    }


    /**
     * Pan/tilt packets share one 9-byte layout: bytes 4 and 5 carry speeds, and bytes 6 and 7
     * carry the direction pair. `up` and `down` fill only byte 5, so byte 4 stays 0.
     */
    public static byte[] up(int speed) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x03, 0x01, (byte) 0xff};
        cmd_on[5] = InputKeyTools.IntToByte(speed);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] down(int speed) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x03, 0x02, (byte) 0xff};
        cmd_on[5] = InputKeyTools.IntToByte(speed);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * `left` and `right` fill only byte 4 and leave byte 5 at 0, the reverse of `up` and `down`.
     */
    public static byte[] left(int speed) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x01, 0x03, (byte) 0xff};
        cmd_on[4] = InputKeyTools.IntToByte(speed);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] right(int speed) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x02, 0x03, (byte) 0xff};
        cmd_on[4] = InputKeyTools.IntToByte(speed);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * In the diagonal builders, the argument named `speed_tilt` goes to byte 4, the byte `left`
     * and `right` use. `speed_pan` goes to byte 5, the byte `up` and `down` use. Callers must pass
     * them in that order.
     */
    public static byte[] leftDown(int speed_tilt, int speed_pan) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x01, 0x02, (byte) 0xff};
        cmd_on[4] = InputKeyTools.IntToByte(speed_tilt);
        cmd_on[5] = InputKeyTools.IntToByte(speed_pan);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] rightDown(int speed_tilt, int speed_pan) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x02, 0x02, (byte) 0xff};
        cmd_on[4] = InputKeyTools.IntToByte(speed_tilt);
        cmd_on[5] = InputKeyTools.IntToByte(speed_pan);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] leftUp(int speed_tilt, int speed_pan) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x01, 0x01, (byte) 0xff};
        cmd_on[4] = InputKeyTools.IntToByte(speed_tilt);
        cmd_on[5] = InputKeyTools.IntToByte(speed_pan);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] rightUp(int speed_tilt, int speed_pan) {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x02, 0x01, (byte) 0xff};
        cmd_on[4] = InputKeyTools.IntToByte(speed_tilt);
        cmd_on[5] = InputKeyTools.IntToByte(speed_pan);
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * Same layout with both speed bytes 0 and the direction pair 0x03 0x03.
     */
    public static byte[] stop() {
        byte[] cmd_on = {address, 0x01, 0x06, 0x01, 0x00, 0x00, 0x03, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }


    /**
     * In the zoom and focus packets, byte 4 selects the action: 0x00 in the stop packets, 0x02 in
     * the Plus packets, 0x03 in the Reduce packets.
     */
    public static byte[] zoomStop() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x07, 0x00, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] zoomPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x07, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] zoomReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x07, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * Puts the speed in the low nibble over 0x20. The result is capped at 0x2f but never floored.
     * Speed 5 gives 0x25, speed 20 gives 0x34 and is capped to 0x2f, and speed -1 gives 0x1f,
     * which falls outside the 0x2X range.
     */
    public static byte[] zoomPlus(int speed) {
        byte[] zoomPlus = {address, 0x01, 0x04, 0x07, 0x02, (byte) 0xff};
        int foucsSpeed = speed + 0x20;
        zoomPlus[4] = InputKeyTools.IntToByte(foucsSpeed > 0x2f ? 0x2f : foucsSpeed);
        return isSonyVisca ? addSonyHeader(zoomPlus, true) : zoomPlus;
    }

    /**
     * Same as the variable-speed `zoomPlus` but based at 0x30 and capped at 0x3f. Speed 3 gives
     * 0x33, and any speed above 15 gives 0x3f.
     */
    public static byte[] zoomReduce(int speed) {
        byte[] zoomReduce = {address, 0x01, 0x04, 0x07, 0x03, (byte) 0xff};
        int zoomSpeed = speed + 0x30;
        zoomReduce[4] = InputKeyTools.IntToByte(zoomSpeed > 0x3f ? 0x3f : zoomSpeed);
        return isSonyVisca ? addSonyHeader(zoomReduce, true) : zoomReduce;
    }

    public static byte[] focusStop() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x08, 0x00, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] focusPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x08, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] focusReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x08, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * Follows `zoomPlus(int)` exactly, with 0x08 in byte 3 instead of 0x07. The base, cap and lack
     * of a lower bound are the same.
     */
    public static byte[] focusPlus(int speed) {
        byte[] focusPlus = {address, 0x01, 0x04, 0x08, 0x02, (byte) 0xff};
        int foucsSpeed = speed + 0x20;
        focusPlus[4] = InputKeyTools.IntToByte(foucsSpeed > 0x2f ? 0x2f : foucsSpeed);
        return isSonyVisca ? addSonyHeader(focusPlus, true) : focusPlus;

    }

    /**
     * Based at 0x30 and capped at 0x3f like `zoomReduce(int)`. Speed 2 gives 0x32.
     */
    public static byte[] focusReduce(int speed) {
        byte[] focusReduce = {address, 0x01, 0x04, 0x08, 0x03, (byte) 0xff};
        int focusSpeed = speed + 0x30;
        focusReduce[4] = InputKeyTools.IntToByte(focusSpeed > 0x3f ? 0x3f : focusSpeed);
        return isSonyVisca ? addSonyHeader(focusReduce, true) : focusReduce;
    }

    public static byte[] autoFocus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x38, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }


    public static byte[] focusManual() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x38, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * Takes no position argument: bytes 4 and 5 are always 0x00.
     */
    public static byte[] focusDirect() {
        byte[] focusDirect = {address, 0x01, 0x04, 0x22, 0x00, 0x00, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(focusDirect, true) : focusDirect;
    }

    /**
     * Uses 0x09 in byte 1 where the control packets use 0x01. No reply is read or decoded here.
     */
    public static byte[] focusPosInq() {
        byte[] focusPosInq = {address, 0x09, 0x04, 0x48, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(focusPosInq, true) : focusPosInq;
    }

    /**
     * Produces the same bytes as `AutoExposure`, and `irisManual` matches `ExposureManual`.
     */
    public static byte[] autoIris() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x39, 0x00, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * The non-brand-3 `menuEnter` packet uses these same bytes, and `irisReduce` matches the
     * non-brand-3 `menuBack` packet.
     */
    public static byte[] irisPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0B, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] irisManual() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x39, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] irisReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0B, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] BgainPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x04, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] BgainReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x04, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] RGainPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x03, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] RGainReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x03, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] ExposureCompOn() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x3E, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] ExposureCompOff() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x3E, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] ExposureCompPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0E, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] ExposureCompReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0E, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] shutterPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0A, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] shutterReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0A, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] WBAuto() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x35, 0x00, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    /**
     * `WBManual` puts 0x05 in byte 4 and `WBOnePush` puts 0x03 there.
     */
    public static byte[] WBManual() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x35, 0x05, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] WBOnePush() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x35, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] AutoExposure() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x39, 0x00, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    public static byte[] ExposureManual() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x39, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] BrightPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0D, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] BrightReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0D, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;

    }

    /**
     * The `isSony` argument only selects the payload, 0x51 or 0x01 in byte 3. Whether the 8-byte
     * header is added depends on the static `isSonyVisca`, so the two can disagree.
     */
    public static byte[] IR_ON(boolean isSony) {
        if (isSony) {
            byte[] cmd_on = {address, 0x01, 0x04, 0x51, 0x02, (byte) 0xff};
            return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
        } else {
            byte[] cmd_on = {address, 0x01, 0x04, 0x01, 0x02, (byte) 0xff};
            return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
        }

    }

    /**
     * Mirrors `IR_ON`: the argument chooses byte 3, and byte 4 is 0x03 instead of 0x02.
     */
    public static byte[] IR_OFF(boolean isSony) {
        if (isSony) {
            byte[] cmd_off = {address, 0x01, 0x04, 0x51, 0x03, (byte) 0xff};
            return isSonyVisca ? addSonyHeader(cmd_off, true) : cmd_off;
        } else {
            byte[] cmd_off = {address, 0x01, 0x04, 0x01, 0x03, (byte) 0xff};
            return isSonyVisca ? addSonyHeader(cmd_off, true) : cmd_off;
        }
    }

    public static byte[] BackLightOn() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x33, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] BackLightOff() {
        byte[] cmd_off = {address, 0x01, 0x04, 0x33, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_off, true) : cmd_off;
    }

    /**
     * Seven bytes long, unlike the 6-byte camera packets. The two WDR packets differ only in byte
     * 5 (0x00 or 0x02).
     */
    public static byte[] WDR_ON() {
        byte[] cmd_off = {address, 0x01, 0x7e, 0x04, 0x00, 0x00, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_off, true) : cmd_off;
    }

    public static byte[] WDR_OFF() {
        byte[] wdr_off = {address, 0x01, 0x7e, 0x04, 0x00, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(wdr_off, true) : wdr_off;
    }

    public static byte[] IR_ON_Remote() {
        byte[] cmd_on = {address, 0x01, 0x06, 0x08, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] IR_OFF_Remote() {
        byte[] cmd_on = {address, 0x01, 0x06, 0x08, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] WDR_Plus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x21, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] WDR_Reduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x21, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] exGainPlus() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0C, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    public static byte[] exGainReduce() {
        byte[] cmd_on = {address, 0x01, 0x04, 0x0C, 0x03, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * Only five bytes, with no parameter byte between the code and the 0xff terminator.
     */
    public static byte[] goHome() {
        byte[] cmd_on = {address, 0x01, 0x06, 0x04, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * A `ProtocolBrand` of 0 or less falls back to the static `brandCode`. Brand 3 gets a 6-byte
     * packet and every other value gets a 7-byte one. For example, `menuOn(0)` with `brandCode` 2
     * yields the 7-byte form. The three builders below follow the same selection.
     */
    public static byte[] menuOn(int ProtocolBrand){
        if (ProtocolBrand <= 0){
            ProtocolBrand = brandCode;
        }

        byte[] cmd_on;
        if (ProtocolBrand == 3){
            cmd_on = new byte[]{address, 0x01, 0x06, 0x06, 0x02, (byte) 0xff};
        }else {
            cmd_on = new byte[]{address, 0x01, 0x04, 0x06, 0x06, 0x02, (byte) 0xff};
        }
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * For brands other than 3, the packet is byte-for-byte the same as `irisPlus`.
     */
    public static byte[] menuEnter(int ProtocolBrand) {
        if (ProtocolBrand <= 0){
            ProtocolBrand = brandCode;
        }

        byte[] menuEnter;
        if (ProtocolBrand == 3){
            menuEnter = new byte[]{address, 0x01, 0x06, 0x06, 0x05, (byte) 0xff};
        }else {
            menuEnter = new byte[]{address, 0x01, 0x04, 0x0B, 0x02, (byte) 0xff};
        }
        return isSonyVisca ? addSonyHeader(menuEnter, true) : menuEnter;
    }

    /**
     * For brands other than 3, the packet is byte-for-byte the same as `irisReduce`.
     */
    public static byte[] menuBack(int ProtocolBrand) {
        if (ProtocolBrand <= 0){
            ProtocolBrand = brandCode;
        }

        byte[] menuBack;
        if (ProtocolBrand == 3){
            menuBack = new byte[]{address, 0x01, 0x06, 0x06, 0x04, (byte) 0xff};
        }else {
            menuBack = new byte[]{address, 0x01, 0x04, 0x0B, 0x03, (byte) 0xff};
        }
        return isSonyVisca ? addSonyHeader(menuBack, true) : menuBack;
    }

    /**
     * Differs from `menuOn` only in the last parameter byte, 0x03 instead of 0x02, in both the
     * brand-3 and default forms.
     */
    public static byte[] menuOff(int ProtocolBrand) {
        if (ProtocolBrand <= 0){
            ProtocolBrand = brandCode;
        }

        byte[] menuOff;
        if (ProtocolBrand == 3){
            menuOff = new byte[]{address, 0x01, 0x06, 0x06, 0x03, (byte) 0xff};
        }else {
            menuOff = new byte[]{address, 0x01, 0x04, 0x06, 0x06, 0x03, (byte) 0xff};
        }
        return isSonyVisca ? addSonyHeader(menuOff, true) : menuOff;
    }

    /**
     * Byte 4 picks the preset action (0x02 call, 0x01 set, 0x00 clear across these three
     * builders), and byte 5 holds the preset number converted by `InputKeyTools.IntToByte`.
     */
    public static byte[] callPreset(int num) {
        byte[] callPreset = {address, 0x01, 0x04, 0x3f, 0x02, 0x00, (byte) 0xff};
        callPreset[5] = InputKeyTools.IntToByte(num);
        return isSonyVisca ? addSonyHeader(callPreset, true) : callPreset;
    }

    public static byte[] setPreset(int num) {
        byte[] cmd_preset = {address, 0x01, 0x04, 0x3f, 0x01, 0x00, (byte) 0xff};
        cmd_preset[5] = InputKeyTools.IntToByte(num);
        return isSonyVisca ? addSonyHeader(cmd_preset, true) : cmd_preset;
    }

    public static byte[] clearPreset(int num) {
        byte[] cmd_preset = {address, 0x01, 0x04, 0x3f, 0x00, 0x00, (byte) 0xff};
        cmd_preset[5] = InputKeyTools.IntToByte(num);
        return isSonyVisca ? addSonyHeader(cmd_preset, true) : cmd_preset;
    }

    /**
     * Byte 6 is 2 when `isFast` is true and 1 otherwise; byte 5 is always 0.
     */
    public static byte[] setPresetSpeedModeSony(boolean isFast) {
        int modeStatus = isFast ? 2 : 1;
        byte[] cmd_preset = {address, 0x01, 0x7e, 0x04, 0x1b, 0x00, (byte) modeStatus, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_preset, true) : cmd_preset;
    }

    /**
     * Uses 0x0a in byte 1, the same prefix as the built-in tracking packets, and toggles byte 4
     * between 0x02 and 0x03.
     */
    public static byte[] setPresetPTZSpeedVHD(boolean isFast) {
        byte[] cmd_preset;
        if (isFast) {
            cmd_preset = new byte[]{address, 0x0a, 0x11, 0x35, 0x02, (byte) 0xff};
        } else {
            cmd_preset = new byte[]{address, 0x0a, 0x11, 0x35, 0x03, (byte) 0xff};
        }
        return isSonyVisca ? addSonyHeader(cmd_preset, true) : cmd_preset;
    }

    /**
     * The same speed is written to both byte 6 and byte 8, so pan and tilt speed cannot be set
     * separately here.
     */
    public static byte[] setPresetPTSpeedSony(int PTZSpeed) {
        byte speed_pan = InputKeyTools.IntToByte(PTZSpeed);
        byte speed_tilt = InputKeyTools.IntToByte(PTZSpeed);
        byte[] cmd_preset = {address, 0x01, 0x7e, 0x04, 0x1C, (byte) 0x00, speed_pan, (byte) 0x00, speed_tilt, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_preset, true) : cmd_preset;
    }

    /**
     * A short 5-byte form with the speed in byte 3; `setPresetZoomSpeed` differs only in byte 2.
     */
    public static byte[] setPresetPTSpeed(int PTZSpeed) {
        byte[] cmd_preset = {address, 0x01, 0x01, 0x00, (byte) 0xff};
        cmd_preset[3] = InputKeyTools.IntToByte(PTZSpeed);
        return isSonyVisca ? addSonyHeader(cmd_preset, true) : cmd_preset;
    }

    public static byte[] setPresetZoomSpeed(int zoomSpeed) {
        byte[] cmd_preset = {address, 0x01, 0x02, 0x00, (byte) 0xff};
        cmd_preset[3] = InputKeyTools.IntToByte(zoomSpeed);
        return isSonyVisca ? addSonyHeader(cmd_preset, true) : cmd_preset;
    }


    /**
     * Always builds the same fixed payload after the current `address` byte; it does not take a
     * new address as input.
     */
    public static byte[] setAddress() {
        byte[] cmd_setAddress = {address, (byte) 0x88, 0x30, 0x01, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_setAddress, true) : cmd_setAddress;
    }

    public static void clearLastAddr() {
        ViscaLastAddress = 9;
    }

    public static byte getAddrV() {
        return address;
    }

    /**
     * An inquiry like `focusPosInq`, with 0x09 in byte 1; the reply is handled elsewhere.
     */
    public static byte[] versionInq() {
        byte[] cmd_FW = {address, 0x09, 0x00, 0x02, (byte) 0xff};
        return isSonyVisca ? addSonyHeader(cmd_FW, true) : cmd_FW;
    }

    /**
     * Stores the caller's array reference. Passing null restores the fallback in `trackON`. Later
     * changes the caller makes to the array show up in the next `trackON` result.
     */
    public static void setF1Bytes(byte[] cmd1) {
        trackOnBytes = cmd1;
    }

    public static void setF2Bytes(byte[] cmd2) {
        trackOffBytes = cmd2;
    }


    /**
     * Returns null when no custom bytes are stored and `brandCode` is not 103, so callers must
     * check for null before sending. With the header off, the stored array itself is returned, not
     * a copy.
     */
    public static byte[] trackON() {
        byte[] cmd_on = trackOnBytes;
        if (cmd_on == null) {
            if (brandCode == 103) {
                cmd_on = new byte[]{address, 0x0a, 0x11, 0x54, 0x02, (byte) 0xff};
            } else {
                return null;
            }
        }
        return isSonyVisca ? addSonyHeader(cmd_on, true) : cmd_on;
    }

    /**
     * Same rules as `trackON`, using `trackOffBytes` and 0x03 in byte 4 of the fallback packet.
     */
    public static byte[] trackOFF() {
        byte[] cmd_off = trackOffBytes;
        if (cmd_off == null) {
            if (brandCode == 103) {
                cmd_off = new byte[]{address, 0x0a, 0x11, 0x54, 0x03, (byte) 0xff};
            } else {
                return null;
            }
        }
        return isSonyVisca ? addSonyHeader(cmd_off, true) : cmd_off;
    }

    /**
     * Wraps arbitrary caller bytes. It decides from its own `visca` argument, not from
     * `isSonyVisca`, and passes null through. It is limited to 24 bytes when the header is added.
     */
    public static byte[] sendFNCMD(byte[] byteCmd, boolean visca) {
        if (byteCmd == null){
            return null;
        }
        return visca ? addSonyHeader(byteCmd, true) : byteCmd;
    }
}
