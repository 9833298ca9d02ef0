/*
 * Turns raw serial reads from a joystick into key events. pushBytes checks each 8-byte frame: it
 * must begin with 5AA5 and pass the checksum, and it is then either a motion frame or an error
 * frame. Motion frames that differ from the last one handled go to handleRockerFrame. That method
 * decodes the state byte and the signed X, Y and Z deflections, then sends SerialKeyBean events
 * through the callback. The xyActive, knobActive and statesActive flags persist between frames, so
 * a return to rest or a button press is reported once rather than on every frame.
 */
package android_serialport_api;

import util.StringHelper;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.JoyKeyHandle;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;

import java.math.BigInteger;

import org.easydarwin.video.R;

/**
 * The edge flags belong to each instance, but the last frame handled is kept in a static field
 * that every instance shares.
 */
@Deprecated
public class TTLTools {

    /**
     * Passed as the key to onCallback and used as the low part of each bean's code. For example, a
     * type 2 bean with status 3 gets code 3*10000 + 2*100000 + 1131 = 231131.
     */
    public static final int HallCallbackKey = 1131;
    public static final int HallCallbackKeyErro = 1132;
    //key bean callback

    public KeyboardToolHandle.SerialPortCallback callback;

    public TTLTools() {
    }

    public void setmSerialPortCallback(KeyboardToolHandle.SerialPortCallback callback) {
        this.callback = callback;
    }

    public static String IntToHex(int n) {
        return Integer.toHexString(n);
    }

    /**
     * For a negative byte, %02x prints its two's-complement form, so -56 becomes "c8" and then
     * "C8". Every byte gives exactly two characters.
     */
    public static String Byte2Hex(Byte inByte) {
        return String.format("%02x", new Object[]{inByte}).toUpperCase();
    }

    /**
     * With hasspace false, 8 bytes give 16 characters, which is the layout that pushBytes and
     * handleRockerFrame index into.
     */
    public static String ByteArrToHex(byte[] inBytArr, boolean hasspace) {
        StringBuilder strBuilder = new StringBuilder();
        for (byte b : inBytArr) {
            strBuilder.append(Byte2Hex(b));
            if (hasspace)
                strBuilder.append(" ");
        }
        return strBuilder.toString();
    }


    /**
     * Two hex characters give 0..255, so axis values start unsigned and are mapped to signed
     * values in handleRockerFrame.
     */
    public static int HexToInt(String inHex) {
        return Integer.parseInt(inHex, 16);
    }

    /**
     * Keeps the low 8 bits as a signed byte. For example, 200 becomes "c8" and then -56, so the
     * result compares equal to a raw frame byte read as signed.
     */
    public static byte IntToByte(int val) {
        return new BigInteger(IntToHex(val), 16).byteValue();
    }


    /**
     * Set by every frame with X or Y deflection and cleared when the single stop event is sent, so
     * a return to centre is reported once.
     */
    public boolean xyActive = false;
    public boolean knobActive = false;
    /**
     * Follows the state button in byte 2, so only the press edge produces an event.
     */
    public boolean statesActive = false;

    /**
     * Because this is static, duplicate suppression works across all instances. A frame identical
     * to the previous one is dropped, so holding the stick still sends nothing new.
     */
    public static volatile String lastHex = "";

    /**
     * Expects the layout 5A A5, state, X, Y, Z, status, checksum. A read shorter than 8 bytes, one
     * that fails the checksum or one not starting with 5AA5 is dropped silently.
     */
    public void pushBytes(byte[] btbb) {
        if (btbb.length < 8)
            return;
        int bodystart = 2;
        final int end = bodystart + 4;

        // checksum: low byte of the sum of bytes 2..6 must equal byte 7
        int sum = 0;
        for (int i = bodystart; i <= end; i++) {
            sum += btbb[i];
        }
        // Java bytes are signed, but the mask keeps only the low 8 bits of the sum. A byte 0x90
        // read as -112 therefore leaves the same low byte as 144 would.
        sum = sum & 0xff;
        // Turns the 0..255 sum into the same signed form as btbb[7], which is what makes the
        // comparison below valid.
        byte bytesum = IntToByte(sum);
        byte checksum = btbb[end + 1];
        if (bytesum != checksum)
            return;
        String hex = ByteArrToHex(btbb, false);
        if (hex.length()<16){//长度不对
            return;
        }
        String top = hex.toUpperCase();
        if (!top.startsWith("5AA5"))//协议对不上
            return;

        // Byte 6 is the status byte: zero means a normal motion frame, and any other value is an
        // error code handled in the else branch.
        if (btbb[6]==0){
            int length = hex.length();
            String actionO = "";
            String actionT = "";
            // 32 hex characters are 16 bytes, enough for two frames read together. Only the first
            // two frames are examined and anything after them is cut off.
            if (length>=32){
                hex = hex.substring(0,32);
                // Splitting on the header leaves an empty string at index 0 and, for each frame,
                // the 12 characters after its header. A piece of any other length, such as a cut
                // frame, is skipped.
                String[] split = hex.split("5AA5");
                if (split.length>=2){
                    String s = split[1];
                    if (s.length()==12)
                        actionO = "5AA5"+s;
                }
                if (split.length>=3){
                    String s = split[2];
                    if (s.length()==12 && btbb[14]==0
                            && IntToByte((btbb[10]+btbb[11]+btbb[12]+btbb[13]+btbb[14]) & 0xff)==btbb[15])
                        actionT = "5AA5"+s;
                }
            }else{
                // With fewer than 16 bytes, only the first 8 form the frame and any trailing bytes
                // are ignored.
                actionO = hex.substring(0,16);
            }
            // A frame is handled only when it differs from the last one handled. The second frame
            // is also compared with the first, so two identical frames in one read give one event.
            if (!TextUtils.isEmpty(actionO) && !lastHex.equals(actionO)) {
                lastHex = actionO;
                handleRockerFrame(lastHex);
            }
            if (!TextUtils.isEmpty(actionT) && !lastHex.equals(actionT) && !actionO.equals(actionT)){
                lastHex = actionT;
                handleRockerFrame(lastHex);
            }
        }else{
            // For an error frame, cmd records lastHex, the last good frame. Codes 01, 02, 04 and
            // FF get a localized explanation appended; any other code keeps only the code text.
            RockerCmd cmd = new RockerCmd();
            cmd.setId(System.currentTimeMillis());
            cmd.setTime(System.currentTimeMillis());
            cmd.setHex(lastHex);
            cmd.setIscheck(true);
            String check = Byte2Hex(btbb[6]);
            String erro = StringHelper.join(check,"-");
            if (check.toLowerCase().equals("01")){
                erro = StringHelper.newBuilder(erro).append(Utils.getApp().getString(R.string.Rocker_calibration_error)).toString();
            }else if (check.toLowerCase().equals("02")){
                erro = StringHelper.newBuilder(erro).append(Utils.getApp().getString(R.string.Rocker_return_fault)).toString();
            }else if (check.toLowerCase().equals("04")){
                erro = StringHelper.newBuilder(erro).append(Utils.getApp().getString(R.string.Rocker_data_collection_failure)).toString();
            }else if (check.toLowerCase().equals("ff")){
                erro = StringHelper.newBuilder(erro).append(Utils.getApp().getString(R.string.Other_malfunctions_of_the_joystick)).toString();
            }
            LogUtils.d(StringHelper.concat("joystick erro: ",erro));
            cmd.setErro(erro);
            // The toast appears only while a callback is set. No callback event is sent for an
            // error frame, and the edge flags are left unchanged.
            if (callback!=null){
                    ToastUtils.showShort("joystick erro: "+erro);
            }
            return;
        }

    }

    /**
     * Needs a hex frame of at least 12 characters. The pairs at offsets 4, 6, 8 and 10 are the
     * state, X, Y and Z bytes.
     */
    public final void handleRockerFrame(String hex) {
        String ts = hex.substring(4,6);
        String shotx = hex.substring(6,8);
        String shoty = hex.substring(8,10);
        String shotz = hex.substring(10,12);
        RockerCmd cmd = new RockerCmd();
        cmd.setId(System.currentTimeMillis());
        cmd.setTime(System.currentTimeMillis());
        cmd.setHex(hex);
        cmd.setIscheck(true);
        // A state of "01" counts as pressed; any other value counts as released.
        boolean states = ts.equals("01");

        cmd.setStates(states);

        // Decoding and dispatch run only when the fresh command does not already report its
        // velocities as checked.
        if (!cmd.isIscheckVeled()) {
            int xv = HexToInt(shotx);
            int yv = HexToInt(shoty);
            int zv = HexToInt(shotz);
            cmd.setVelX(xv);
            cmd.setVelY(yv);
            cmd.setVelZ(zv);

            // 0..127 is a positive deflection, 128..255 a negative one (two's complement)
            StringBuffer velBuffer = new StringBuffer();
            // Raw 0xF0 = 240 becomes 256 - 240 = 16 to the left and is stored as velX -16. Raw
            // 0x10 stays +16 to the right, and raw 0 leaves velX at 0.
            if (cmd.getVelX() != 0) {
                if (cmd.getVelX() > 0 && cmd.getVelX() <= 127) {
                    velBuffer.append("X向右=" + cmd.getVelX());
                    velBuffer.append("#");
                } else if (cmd.getVelX() >= 128 && cmd.getVelX() <= 255) {
                    xv = (int) (256 - cmd.getVelX());
                    velBuffer.append("X向左=" + xv);
                    velBuffer.append("#");
                    cmd.setVelX(-xv);
                }
            }

            // Positive Y (1..127) is labelled down and negative is labelled up, which matches the
            // down and up directions chosen later.
            if (cmd.getVelY() != 0) {
                if (cmd.getVelY() > 0 && cmd.getVelY() <= 127) {
                    velBuffer.append("Y向下=" + cmd.getVelY());
                    velBuffer.append("#");
                } else if (cmd.getVelY() >= 128 && cmd.getVelY() <= 255) {
                    yv = (int) (256 - cmd.getVelY());
                    velBuffer.append("Y向上=" + yv);
                    velBuffer.append("#");
                    cmd.setVelY(-yv);
                }
            }

            if (cmd.getVelZ() != 0) {
                if (cmd.getVelZ() > 0 && cmd.getVelZ() <= 127) {
                    velBuffer.append("Z向右=" + cmd.getVelZ());
                } else if (cmd.getVelZ() >= 128 && cmd.getVelZ() <= 255) {
                    zv = (int) (256 - cmd.getVelZ());
                    velBuffer.append("Z向左=" + zv);
                    cmd.setVelZ(-zv);
                }
            }

            cmd.setIscheckVeled(true);

            // Dispatch order for each frame: the pan/tilt event or its stop, then the knob event
            // or its stop, then the button press.
            if (cmd.isIscheckVeled()) {

                // Any X or Y deflection sends a type 2 event, and every deflected frame that
                // passes duplicate suppression sends a fresh one, not just the first.
                if ((cmd.getVelX() != 0 || cmd.getVelY() != 0)){
                    SerialKeyBean bean = new SerialKeyBean();
                    bean.setType(2);
                    bean.setTime(cmd.getTime());
                    // Each speed digit is |round(v/16)| clamped to 0..9. For example, velX -100
                    // gives -6.25, then -6, then 6; velY 40 gives 2.5, which rounds to 3. tots is
                    // then 63, with the X speed as the tens digit and the Y speed as the units
                    // digit.
                    int  speedX = (int) Math.round(cmd.getVelX()/16f);
                    if (speedX<0){
                        speedX = -speedX;
                    }
                    if (speedX>9){
                        speedX = 9;
                    }
                    if (speedX<0)
                        speedX = 0;

                    int  speedY = (int)Math.round(cmd.getVelY()/16f);
                    if (speedY<0){
                        speedY = -speedY;
                    }

                    if (speedY>9){
                        speedY = 9;
                    }
                    if (speedY<0)
                        speedY = 0;

                    int tots = 10 * speedX + speedY;
                    bean.setRotaFor(tots);//速度
                    int status = 0;
                    JoyKeyHandle.Direction direction = JoyKeyHandle.Direction.left_stop;
                    // When both axes are nonzero, the sign pair picks a diagonal; when only one is
                    // nonzero, it picks a straight direction. In this branch X or Y is always
                    // nonzero, so the left_stop default is always replaced.
                    if (cmd.getVelX() !=0 && cmd.getVelY() !=0){
                        if (cmd.getVelX() >0&&cmd.getVelY() >0){
                            direction = JoyKeyHandle.Direction.rightdown_start;
                        }else if (cmd.getVelX() < 0&&cmd.getVelY() <0){
                            direction = JoyKeyHandle.Direction.leftup_start;
                        }else if (cmd.getVelX() >0&&cmd.getVelY() <0){
                            direction = JoyKeyHandle.Direction.rightup_start;
                        }else if (cmd.getVelX() <0&&cmd.getVelY() >0){
                            direction = JoyKeyHandle.Direction.leftdown_start;
                        }
                    }else if (cmd.getVelX() !=0){
                        if (cmd.getVelX() >0){
                            direction = JoyKeyHandle.Direction.right_start;
                        }else {
                            direction = JoyKeyHandle.Direction.left_start;
                        }
                    }else if (cmd.getVelY() !=0){
                        if (cmd.getVelY() >0){
                            direction = JoyKeyHandle.Direction.down_start;
                        }else {
                            direction = JoyKeyHandle.Direction.up_start;
                        }
                    }

                    // The status comes from the chosen direction through JoyKeyHandle. It is used
                    // as rotaDir and status and feeds into the bean's code.
                    status = JoyKeyHandle.getVelFromDirection(direction);
                    bean.setRotaDir(status);
                    bean.setDirection(direction);
                    bean.setStatus(status);
                    bean.setHex(cmd.getHex());
                    bean.setDes(cmd.getDescribe());
                    bean.setKeyValue(HallCallbackKey);
                    bean.setCode(bean.getStatus() * 10000 + bean.getType() * 100000 + HallCallbackKey);
                    bean.setTypeName(Utils.getApp().getResources().getString(R.string.rocker));
                    if (callback!=null)
                        callback.onCallback(HallCallbackKey,"",bean);
                    // Marks the pair as active so the first later frame with both axes at zero
                    // sends one stop event.
                    xyActive = true;
                }else if ((cmd.getVelX() == 0 || cmd.getVelY() == 0) && xyActive){
                    SerialKeyBean bean = new SerialKeyBean();
                    bean.setType(2);
                    bean.setTime(cmd.getTime());
                    bean.setRotaFor(0);//速度
                    bean.setRotaDir(0);
                    bean.setStatus(0);
                    bean.setHex(cmd.getHex());
                    bean.setDes(cmd.getDescribe());
                    if (callback!=null)
                        callback.onCallback(HallCallbackKey,"",bean);
                    xyActive = false;
                }
                // The knob uses the same /16 speed rule as a single digit. rotaDir is 1 for
                // positive (right) and 2 for negative (left).
                if (cmd.getVelZ() != 0){
                    SerialKeyBean bean = new SerialKeyBean();
                    bean.setType(3);
                    bean.setTime(cmd.getTime());
                    bean.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
                    int  s = (int) Math.round(cmd.getVelZ()/16f);
                    if (s<0){
                        s = -s;
                    }
                    if (s>9){
                        s = 9;
                    }
                    if (s<0)
                        s = 0;
                    bean.setRotaFor(s);//转速
                    int status = 0;
                    bean.setRotaDir(status);
                    if (cmd.getVelZ() > 0){
                        status = 1;
                        bean.setRotaDir(status);
                    }
                    else {
                        status = 2;
                        bean.setRotaDir(status);
                    }
                    bean.setHex(cmd.getHex());
                    bean.setDes(cmd.getDescribe());
                    bean.setKeyValue(HallCallbackKey);
                    bean.setCode(bean.getStatus() * 10000 + bean.getType() * 100000 + HallCallbackKey);
                    if (callback!=null)
                        callback.onCallback(HallCallbackKey,"",bean);
                    knobActive = true;
                }else if ((cmd.getVelZ() == 0) && knobActive){
                    SerialKeyBean bean = new SerialKeyBean();
                    bean.setType(3);
                    bean.setTime(cmd.getTime());
                    bean.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
                    bean.setRotaFor(0);//速度
                    bean.setRotaDir(0);
                    bean.setRotaDir(0);
                    bean.setHex(cmd.getHex());
                    bean.setDes(cmd.getDescribe());
                    bean.setKeyValue(HallCallbackKey);
                    if (callback!=null)
                        callback.onCallback(HallCallbackKey,"",bean);
                    knobActive = false;
                }
                // A type 4 event with status 1 is sent only on the change from released to
                // pressed. Releasing the button just clears the flag and sends nothing.
                if (cmd.isStates()) {
                    if (!statesActive) {
                        SerialKeyBean bean = new SerialKeyBean();
                        bean.setType(4);
                        bean.setTime(cmd.getTime());
                        bean.setRotaFor(0);//速度
                        bean.setRotaDir(0);
                        bean.setStatus(1);
                        bean.setHex(cmd.getHex());
                        bean.setDes(cmd.getDescribe());
                        if (callback != null)
                            callback.onCallback(HallCallbackKey, "", bean);
                    }
                    statesActive = true;
                }else {
                    statesActive = false;
                }
            }
        }


    }


}
