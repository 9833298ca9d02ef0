/*
 * Decodes 16-byte joystick frames received over a serial port into key events. pushBytes checks
 * each frame's length, leading 0xFF marker and additive checksum, then turns the bytes into
 * uppercase hex. A nonzero fault byte is reported through a log line and a toast; otherwise each
 * new frame's hex goes to parseRockerHex. That method maps the stick and knob bytes to signed
 * values, builds SerialKeyBean events from them and delivers them through the registered
 * SerialPortCallback. The static lastHex and the per-instance active flags carry state between
 * frames, so events fire only on changes and a single reset follows each release.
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
 * Holds the hex helpers and the decoding state; all instances share lastHex but each keeps its own
 * callback and active flags.
 */
@Deprecated
public class TTLDashTools {


  /**
   * Formats one byte as exactly two uppercase hex digits; a negative byte such as -1 gives "FF"
   * because %x treats a Byte as unsigned.
   */
  public static String Byte2Hex(Byte inByte) {
    return String.format("%02x", inByte).toUpperCase();
  }

  /**
   * Appends a two-digit code for every byte; with space true every code, including the last, is
   * followed by one space, so {0x0A, (byte) 0xFF} gives "0AFF" or "0A FF ". An empty array gives
   * an empty string.
   */
  public static String ByteArrToHex(byte[] inBytArr, boolean space) {
    StringBuilder strBuilder = new StringBuilder();
    int j = inBytArr.length;
    for (int i = 0; i < j; i++) {
      strBuilder.append(Byte2Hex(Byte.valueOf(inBytArr[i])));

      if (space)
        strBuilder.append(" ");
    }

    return strBuilder.toString();
  }


  /**
   * Parses an unsigned hex string; here the inputs are two-digit fields, so the result is 0..255.
   * A string that is not hex throws NumberFormatException.
   */
  public static int HexToInt(String inHex) {
    return Integer.parseInt(inHex, 16);
  }

  /**
   * Keeps only the low eight bits by round-tripping through hex, so 257 becomes 1 and 255 becomes
   * (byte) -1.
   */
  public static byte IntToByte(int inHex) {
    return new BigInteger(IntToHex(inHex), 16).byteValue();
  }

  public static String IntToHex(int inHex) {
    return Integer.toHexString(inHex);
  }

  private static boolean isValidFrame(String hex) {
    int sum = 0;
    for (int i = 2; i <= 6; i++) {
      sum += HexToInt(hex.substring(i * 2, i * 2 + 2));
    }
    return (sum & 0xFF) == HexToInt(hex.substring(14, 16)) && hex.substring(12, 14).equals("00");
  }


  /**
   * Hex of the last frame handed to parseRockerHex; being static, it is shared by every instance
   * and thread and is used to drop repeated identical frames. It starts empty, so the first valid
   * frame always passes.
   */
  public volatile static String lastHex = "";
  public KeyboardToolHandle.SerialPortCallback serialPortCallback;

  /**
   * Key value passed to every callback and used as the base of each event code.
   */
  public static final int HallCallbackKey = 1131;
  public static final int HallCallbackKeyErro = 1132;

  /**
   * Entry point for raw bytes read from the port. Input shorter than 16 bytes is ignored; only the
   * first 16 bytes, or the first two frames when 32 or more arrive, are examined.
   */
  public void pushBytes(byte[] bytes) {

    //第三字节为状态，第四、五字节为摇杆XY值，第六字节为旋钮，第七字节为故障状态，第八字节为第三至七字节之和的校验
    if (bytes.length >= 16) {
      // Adds signed bytes; masking with 0xFF gives the same result as the unsigned sum mod 256.
      // Example: 01 10 F0 00 00 gives 1+16-16 = 1, just as 1+16+240 = 257 gives 0x01, which must
      // equal byte 7.
      int checkSum = bytes[2] + bytes[3] + bytes[4] + bytes[5] + bytes[6];
      byte checkOK = IntToByte(checkSum & 0xFF);
      if (checkOK != bytes[7])
        return;
    } else {//数据长度
      return;
    }

    String hexStr = ByteArrToHex(bytes, false);


    // With at least 16 bytes this length always holds; the frame must also start with byte 0xFF.
    if (hexStr.length() >= 32) {
      if (hexStr.toUpperCase().startsWith("FF")) {
        // Byte 6 is the fault byte; zero means the stick, knob and state fields can be decoded.
        if (bytes[6] == (byte) 0x00) {//正常数据
          String matchHex_1 = "";
          String matchHex_2 = "";
          if (hexStr.length() >= 32 * 2) {
            // The leading marker makes the first piece empty, so pieces 1 and 2 are the frames
            // after each "FF". A piece is kept only if it is exactly 30 chars, that is, its 15
            // bytes contain no "FF" sequence anywhere, including across byte boundaries such as 0F
            // F0.
            String[] resHex = hexStr.substring(0, 32 * 2).split("FF");
            int lenTmp = 30;

            if (resHex.length >= 2) {
              if (resHex[1].length() == lenTmp)
                matchHex_1 = "FF" + resHex[1];
            }
            if (resHex.length >= 3) {
              if (resHex[2].length() == lenTmp && isValidFrame("FF" + resHex[2]))
                matchHex_2 = "FF" + resHex[2];
            }
          }//指令为16个字节
          else {
            // With fewer than 32 bytes, the first 16 bytes form the single frame.
            matchHex_1 = hexStr.substring(0, 32);
          }
          if (!TextUtils.isEmpty(matchHex_1)) {
            // A frame equal to the previous one is dropped, so a held stick produces events only
            // when its bytes change.
            if (!lastHex.equals(matchHex_1)) {
              lastHex = matchHex_1;
              parseRockerHex(lastHex);
            }
          }
          if (!TextUtils.isEmpty(matchHex_2)) {
            if (!lastHex.equals(matchHex_2)) {
              // The second frame is also skipped when it repeats the first one from the same read.
              if (!matchHex_1.equals(matchHex_2)) {
                lastHex = matchHex_2;
                parseRockerHex(lastHex);
              }
            }
          }
        } else {
          // Fault path: builds a RockerCmd from the last good frame and the fault text; it is
          // never passed to the callback.
          RockerCmd cmd = new RockerCmd();
          cmd.setId(System.currentTimeMillis());
          cmd.setTime(System.currentTimeMillis());
          cmd.setHex(lastHex);

          cmd.setIscheck(true);

          String errHex = Byte2Hex(bytes[6]);
          // Codes 01, 02, 04 and FF each append their own localized message; any other code keeps
          // only the joined hex. The comparison lowercases because Byte2Hex returns uppercase.
          String erro = StringHelper.joinWith(errHex, "-");

          if (errHex.toLowerCase().equals("01")) {
            erro = StringHelper.builderOf(erro).append(Utils.getApp().getString(R.string.Rocker_calibration_error)).toString();
          } else if (errHex.toLowerCase().equals("02")) {
            erro = StringHelper.builderOf(erro).append(Utils.getApp().getString(R.string.Rocker_return_fault)).toString();
          } else if (errHex.toLowerCase().equals("04")) {
            erro = StringHelper.builderOf(erro).append(Utils.getApp().getString(R.string.Rocker_data_collection_failure)).toString();
          } else if (errHex.toLowerCase().equals("ff")) {
            erro = StringHelper.builderOf(erro).append(Utils.getApp().getString(R.string.Other_malfunctions_of_the_joystick)).toString();
          }
          LogUtils.d(StringHelper.concat("joystick erro: ", erro));
          cmd.setErro(erro);
          // The toast appears only once a callback is registered.
          if (serialPortCallback != null) ToastUtils.showShort("joystick erro: " + erro);
        }
      }
    }


  }

  public void setmSerialPortCallback(KeyboardToolHandle.SerialPortCallback serialPortCallback) {
    this.serialPortCallback = serialPortCallback;
  }

  /**
   * Per-instance flags recording whether the last delivered event left the stick, knob or state
   * active; they decide when reset events are sent.
   */
  public boolean joyActive = false;
  public boolean knobActive = false;
  public boolean stateActive = false;

  /**
   * Expects a 32-char uppercase hex frame whose chars 4..11 are bytes 2..5: state, X, Y and knob.
   * Shorter input throws StringIndexOutOfBoundsException.
   */
  public final void parseRockerHex(String hex) {
    String stateStr = hex.substring(4, 6);
    String hexX = hex.substring(6, 8);
    String hexY = hex.substring(8, 10);
    String hexKonb = hex.substring(10, 12);

    RockerCmd cmd = new RockerCmd();
    cmd.setId(System.currentTimeMillis());
    cmd.setTime(System.currentTimeMillis());
    cmd.setHex(hex);

    cmd.setIscheck(true);
    // The state counts as active only when byte 2 is exactly 01.
    cmd.setStates(stateStr.equals("01"));

    if (!cmd.isIscheckVeled()) {//摇杆中心参数校正未完成
      int decX = HexToInt(hexX);
      int decY = HexToInt(hexY);
      int decZ = HexToInt(hexKonb);

      cmd.setVelX(decX);
      cmd.setVelY(decY);
      cmd.setVelZ(decZ);

      //映射
      StringBuffer dir = new StringBuffer();

      if (cmd.getVelX() != 0) {
        // Each axis byte is a signed offset: 1..127 keep their value and 128..255 become -(256-v),
        // so 0xF0 (240) becomes -16 and 0x80 becomes -128, while 0 means centred.
        if (cmd.getVelX() > 0 && cmd.getVelX() <= 127) {//1……127——X轴方向向右
          dir.append("X向右=" + cmd.getVelX()).append("#");
        } else if (cmd.getVelX() >= 128 && cmd.getVelX() <= 255) {//128……255——X轴方向向左，值=256-X
          int dddX = (int) (256 - cmd.getVelX());
          dir.append("X向左=" + dddX).append("#");
          cmd.setVelX(dddX * -1);
        }
      }

      if (cmd.getVelY() != 0) {
        if (cmd.getVelY() > 0 && cmd.getVelY() <= 127) {//1……127——Y轴方向向下
          dir.append("Y向下=" + cmd.getVelY()).append("#");
        } else if (cmd.getVelY() >= 128 && cmd.getVelY() <= 255) {//128……255——Y轴方向向上，值=256-Y
          int dddX = (int) (256 - cmd.getVelY());
          dir.append("Y向上=" + dddX).append("#");
          cmd.setVelY(dddX * -1);
        }
      }

      if (cmd.getVelZ() != 0) {
        if (cmd.getVelZ() > 0 && cmd.getVelZ() <= 127) {//1……127——Z轴方向向右转动
          dir.append("Z向右=" + cmd.getVelZ()).append("#");
        } else if (cmd.getVelZ() >= 128 && cmd.getVelZ() <= 255) {//128……255——Z轴方向向左转动，值=256-Z
          int dddX = (int) (256 - cmd.getVelZ());
          dir.append("Z向左=" + dddX).append("#");
          cmd.setVelZ(dddX * -1);
        }
      }
      if (cmd.isStates()) {
      }
      cmd.setIscheckVeled(true);
      //考虑0点无数据返回
      if (cmd.isIscheckVeled()) {
        // Any X or Y deflection emits a type 2 event and marks the stick active.
        if (cmd.getVelX() != 0 || cmd.getVelY() != 0) { //摇杆cmd
          SerialKeyBean joyCmd = new SerialKeyBean();
          joyCmd.setType(2);
          joyCmd.setTime(cmd.getTime());

          // Speed per axis is round(|v|/16): X = -40 gives round(-2.5) = -2, then 2; Y = 100 gives
          // 6; so RotaFor = 2*10+6 = 26. Inputs in -128..127 keep each digit at most 8.
          int xSpeed = (int) Math.round(cmd.getVelX() / 16d);
          if (xSpeed < 0) {
            xSpeed = -xSpeed;
          }
          if (xSpeed > 9) {
            xSpeed = 9;
          }
          if (xSpeed < 0) {
            xSpeed = 0;
          }
          int ySpeed = (int) Math.round(cmd.getVelY() / 16d);
          if (ySpeed < 0) ySpeed = -ySpeed;
          if (ySpeed > 9) {
            ySpeed = 9;
          }
          if (ySpeed < 0) ySpeed = 0;
          joyCmd.setRotaFor(xSpeed * 10 + ySpeed);

          JoyKeyHandle.Direction dirr = JoyKeyHandle.Direction.left_stop;
          // One zero axis gives a straight direction and two nonzero axes give a diagonal;
          // positive X means right and positive Y means down.
          if (cmd.getVelX() == 0 || cmd.getVelY() == 0) {
            if (cmd.getVelX() != 0) {
              if (cmd.getVelX() > 0) {
                dirr = JoyKeyHandle.Direction.right_start;
              } else {
                dirr = JoyKeyHandle.Direction.left_start;
              }
            } else if (cmd.getVelY() != 0) {
              if (cmd.getVelY() > 0) {
                dirr = JoyKeyHandle.Direction.down_start;
              } else {
                dirr = JoyKeyHandle.Direction.up_start;
              }
            }
          } else {
            if (cmd.getVelX() > 0 && cmd.getVelY() > 0) {
              dirr = JoyKeyHandle.Direction.rightdown_start;
            } else if (cmd.getVelX() < 0 && cmd.getVelY() < 0) {
              dirr = JoyKeyHandle.Direction.leftup_start;
            } else if (cmd.getVelX() > 0 && cmd.getVelY() < 0) {
              dirr = JoyKeyHandle.Direction.rightup_start;
            } else if (cmd.getVelX() < 0 && cmd.getVelY() > 0) {
              dirr = JoyKeyHandle.Direction.leftdown_start;
            }
          }

          int dirV = JoyKeyHandle.getVelFromDirection(dirr);
          joyCmd.setRotaDir(dirV);
          joyCmd.setDirection(dirr);
          joyCmd.setStatus(dirV);
          joyCmd.setHex(cmd.getHex());
          joyCmd.setDes(cmd.getDescribe());
          joyCmd.setKeyValue(HallCallbackKey);
          // The code packs key, type and status in decimal: type 2 with a status of 3 gives
          // 1131+200000+30000 = 231131.
          int code = HallCallbackKey + joyCmd.getType() * 100000 + joyCmd.getStatus() * 10000;
          joyCmd.setCode(code);
          joyCmd.setTypeName(Utils.getApp().getResources().getString(R.string.rocker));
          if (null != serialPortCallback) serialPortCallback.onCallback(HallCallbackKey, "", joyCmd);
          joyActive = true;
        } else if (cmd.getVelX() == 0 || cmd.getVelY() == 0) {
          if (joyActive) { //摇杆重置
            SerialKeyBean joyReCmd = new SerialKeyBean();
            joyReCmd.setType(2);
            joyReCmd.setTime(cmd.getTime());
            joyReCmd.setRotaFor(0);
            joyReCmd.setRotaDir(0);
            joyReCmd.setStatus(0);
            joyReCmd.setHex(cmd.getHex());
            joyReCmd.setDes(cmd.getDescribe());
            if (null != serialPortCallback)
              serialPortCallback.onCallback(HallCallbackKey, "", joyReCmd);
            joyActive = false;
          }
        }
        //旋钮
        if (cmd.getVelZ() != 0) {
          SerialKeyBean rotaCmd = new SerialKeyBean();
          rotaCmd.setType(3);
          rotaCmd.setTime(cmd.getTime());
          rotaCmd.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
          // Knob speed uses the same round(|z|/16) scale; the direction is 1 for a right turn and
          // 2 for a left turn.
          int znum = (int) Math.round(cmd.getVelZ() / 16d);
          if (znum < 0) znum = -znum;
          if (znum > 9) znum = 9;
          if (znum < 0) znum = 0;
          rotaCmd.setRotaFor(znum);
          rotaCmd.setRotaDir(0);
          //右转1,左转2
          if (cmd.getVelZ() > 0) rotaCmd.setRotaDir(1);
          else rotaCmd.setRotaDir(2);
          rotaCmd.setHex(cmd.getHex());
          rotaCmd.setDes(cmd.getDescribe());
          rotaCmd.setKeyValue(HallCallbackKey);
          int code = HallCallbackKey + rotaCmd.getType() * 100000 + rotaCmd.getStatus() * 10000;
          rotaCmd.setCode(code);

          if (null != serialPortCallback)
            serialPortCallback.onCallback(HallCallbackKey, "", rotaCmd);
          knobActive = true;
        }//旋钮重置
        else if (cmd.getVelZ() == 0 ) {
          // One reset event is sent when the knob returns to zero after turning.
          if (knobActive) {
            SerialKeyBean rotaReCmd = new SerialKeyBean();
            rotaReCmd.setType(3);
            rotaReCmd.setTime(cmd.getTime());
            rotaReCmd.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
            int znum = 0;
            rotaReCmd.setRotaFor(znum);
            rotaReCmd.setRotaDir(0);
            rotaReCmd.setRotaDir(0);
            rotaReCmd.setHex(cmd.getHex());
            rotaReCmd.setDes(cmd.getDescribe());
            rotaReCmd.setKeyValue(HallCallbackKey);
            if (null != serialPortCallback)
              serialPortCallback.onCallback(HallCallbackKey, "", rotaReCmd);
            knobActive = false;
          }
        }


        // The state event fires once on the change to active; later active frames send nothing,
        // and an inactive frame only clears the flag without sending an event.
        if (cmd.isStates()) {//关键指令
          if (!stateActive) {
            SerialKeyBean stateCmd = new SerialKeyBean();
            stateCmd.setType(4);
            stateCmd.setTime(cmd.getTime());
            stateCmd.setRotaFor(0);
            stateCmd.setRotaDir(0);
            stateCmd.setStatus(1);
            stateCmd.setHex(cmd.getHex());
            stateCmd.setDes(cmd.getDescribe());
            if (null != serialPortCallback)
              serialPortCallback.onCallback(HallCallbackKey, "", stateCmd);
          }
          stateActive = true;
        } else {
          stateActive = false;
        }


      }
    }
  }

}
