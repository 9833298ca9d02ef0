/*
 * Holds one input event from a controller (a button, joystick axis, knob or switch) as plain
 * fields that callers fill through setters and read back. The type field holds one of the Type_
 * constants and decides how the other fields are read; getSpeed is the only method that acts on
 * it, and it decodes rotaFor only for Type_JoyXY. Numeric fields start at -1 and strings at "", so
 * an unset value can be told apart from zero. clone gives a separate copy for callers that need to
 * keep or change an event on its own.
 */
package com.ralvotec.sdk.db.bean;

import android_serialport_api.RockerCmd;

import com.ralvotec.sdk.keytool.JoyKeyHandle;

public class SerialKeyBean implements Cloneable {

  /**
   * Values for type. Of these, only Type_JoyXY changes what any method here returns.
   */
  public static final int Type_Button = 1;
  public static final int Type_JoyXY = 2;
  public static final int Type_JoyZ = 3;
  public static final int Type_JoyBT = 4;

  /**
   * Values stored in rotaDir for a knob turn.
   */
  public static final int Knob_RotaRight = 1;
  public static final int Knob_RotaLeft = 2;

  public static final int KeyState_Up = 0;
  public static final int KeyState_Down = 1;

  /**
   * Further type values, kept outside the 1–9 range used by the other type constants.
   */
  public static final int Type_JoyStop = 21;
  public static final int Type_JoyXYZT = 33;


  public static final int Type_knob = 7;
  public static final int Type_knob_BT = 8;
  public static final int Type_switch = 9;

  private int type = -1;//根据这个值来判断按钮
  private String name = "";//意义不大，暂定
  private String typeName = "";//没有想象中的有意义，自己填还可以
  private int status = -1;//down 1 和 up 0
  private int rotaDir = -1;//1 为顺时针 2 为逆时针
  private int rotaFor = -1;
  private int keyValue = -1;
  private String arg = "";//多余数据无意义
  private String hex = "";//多余数据无意义
  private int code = -1;//s2 协议多余数据 无意义
  private int PTZSpeed = -1;//PTZ 速度控制


  /**
   * When set, this overrides the direction getSpeed would otherwise derive from rotaDir.
   */
  private JoyKeyHandle.Direction direction;

  public void setDirection(JoyKeyHandle.Direction direction) {
    this.direction = direction;
  }

  private String des;

  public void setDes(String des) {
    this.des = des;
  }

  public String getDes() {
    return des;
  }

  private long time;

  public void setTime(long time) {
    this.time = time;
  }

  public long getTime() {
    return time;
  }

  private RockerCmd rockerCmd;

  /**
   * 摇杆速度：rotaFor 十位为左右速度，个位为上下速度
   */
  @Deprecated
  public int getSpeed() {
    // rotaFor packs two speeds into one number. For 35, up_down = 35 % 10 = 5 and left_right = 35
    // / 10 = 3. Every other type returns 0.
    if (getType() == Type_JoyXY) {
      int up_down = 0;
      int left_right = 0;
      if (getRotaFor() >= 10) {
        up_down = getRotaFor() % 10;
        left_right = getRotaFor() / 10;
      } else {
        up_down = getRotaFor();
      }
      // An explicitly set direction wins. Only when it is null is one derived from rotaDir through
      // JoyKeyHandle.
      JoyKeyHandle.Direction tmpDirection = direction == null ? JoyKeyHandle.getDirectionFromKeyVel(getRotaDir()) : direction;
      switch (tmpDirection) {
        case up_start:
        case down_start:
          return up_down;
        case left_start:
        case right_start:
          return left_right;
        // For diagonal or other directions the two speeds are averaged with integer division, so 5
        // and 3 give 4, and 7 and 0 give 3.
        default:
          return (up_down + left_right) / 2;
      }
    }
    return 0;
  }

  /**
   * Object.clone makes a shallow copy: primitives and string references are copied, but the
   * direction and rockerCmd objects are shared with the original.
   */
  public SerialKeyBean clone() {
    try {
      return (SerialKeyBean) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    // Reached only if super.clone throws CloneNotSupportedException. Because the class implements
    // Cloneable, that does not happen.
    return null;
  }

  public RockerCmd getRockerCmd() {
    return rockerCmd;
  }

  public JoyKeyHandle.Direction getDirection() {
    return direction;
  }

  public void setRockerCmd(RockerCmd rockerCmd) {
    this.rockerCmd = rockerCmd;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public int getPTZSpeed() {
    return PTZSpeed;
  }

  public void setPTZSpeed(int PTZSpeed) {
    this.PTZSpeed = PTZSpeed;
  }

  private boolean isStop = false;

  public boolean isStop() {
    return isStop;
  }

  public void setStop(boolean stop) {
    isStop = stop;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getRotaDir() {
    return rotaDir;
  }

  public void setRotaDir(int rotaDir) {
    this.rotaDir = rotaDir;
  }

  public String getHex() {
    return hex;
  }

  public void setKeyValue(int keyValue) {
    this.keyValue = keyValue;
  }

  public int getKeyValue() {
    return this.keyValue;
  }

  public void setHex(String hex) {
    this.hex = hex;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getArg() {
    return arg;
  }

  public void setArg(String arg) {
    this.arg = arg;
  }

  public int getRotaFor() {
    return rotaFor;
  }

  public void setRotaFor(int rotaFor) {
    this.rotaFor = rotaFor;
  }

}
