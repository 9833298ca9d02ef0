/*
 * Turns raw serial input from a hardware control keyboard into button, knob and joystick events,
 * and builds the byte commands for its LED colors, backlight and tally lights. receiveBytes
 * hex-encodes each read, cuts out at most two frames, skips any frame equal to the last one
 * handled and passes the rest to parseCommand, which decodes the frame by its lead byte. Joystick
 * frames go on to dispatchRocker, which turns velocities into pan/tilt and zoom events. It uses
 * the StopSend and zoomSend flags to emit each stop event once. Events go to the registered
 * SerialPortCallback and, for digit and navigation keys, to the SerialInputKeyCall. The LED
 * builders write into shared static command arrays, fill a checksum and return the array without
 * sending it.
 */
package android_serialport_api.protocol;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import android_serialport_api.RockerCmd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.pellatec.client_a.util.OnvifSdk;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.JoyKeyHandle;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.easydarwin.video.R;

/**
 * <P> 硬件按键通用处理
 * <p> 电路板LED灯光指令生成
 */
public class InputKeyTools{

    //软件虚拟按键值
    public static final int CallBackKey = -7;
    
    /**
     * Button key values as parseCommand produces them: 100 plus the button's 1-based position
     * across the seven button groups of a key frame, so button 29 arrives as 129.
     */
    public static final int KeyBT_S1_BLIST  = 101;
    public static final int KeyBT_S2_AE     = 102;
    public static final int KeyBT_S3_AWB    = 103;
    public static final int KeyBT_S4_AF     = 104;
    public static final int KeyBT_S5_MENU   = 105;
    public static final int KeyBT_S6_CAMLIST= 106;
    public static final int KeyBT_S7_NEXT   = 107;
    public static final int KeyBT_S8_BACK   = 108;
    public static final int KeyBT_S9_SEARCH = 109;
    public static final int KeyBT_S10_ADD   = 110;
    public static final int KeyBT_S11_SETUP = 111;
    public static final int KeyBT_S12_LOCK  = 112;
    public static final int KeyBT_S13_COLOR = 113;
    public static final int KeyBT_S14_IMG   = 114;
    public static final int KeyBT_S15_OSD   = 115;
    public static final int KeyBT_S16_FN    = 116;
    public static final int KeyBT_S17_BLC   = 117;
    public static final int KeyBT_S18_WEB   = 118;
    public static final int KeyBT_S19_F1    = 119;
    public static final int KeyBT_S20_F2    = 120;
    public static final int KeyBT_S21_CALL    = 121;
    public static final int KeyBT_S22_STORE   = 122;
    public static final int KeyBT_S23_RESET   = 123;
    public static final int KeyBT_S24_DEL    = 124;
    public static final int KeyBT_S25_CAM    = 125;
    public static final int KeyBT_S26_GROUP    = 126;
    public static final int KeyBT_S27_PRESET    = 127;
    public static final int KeyBT_S28_NUM    = 128;
    public static final int KeyBT_S29_NUM_1    = 129;
    public static final int KeyBT_S30_NUM_4    = 130;
    public static final int KeyBT_S31_NUM_7    = 131;
    public static final int KeyBT_S32_NUM_0    = 132;
    public static final int KeyBT_S33_NUM_2    = 133;
    public static final int KeyBT_S34_NUM_5    = 134;
    public static final int KeyBT_S35_NUM_8    = 135;
    public static final int KeyBT_S36_NUM_P    = 136;
    public static final int KeyBT_S37_PVW    = 137;
    public static final int KeyBT_S38_HD    = 138;
    public static final int KeyBT_S39_PHOTO    = 139;
    public static final int KeyBT_S40_FULL    = 140;
    public static final int KeyBT_S41_NUM_3    = 141;
    public static final int KeyBT_S42_NUM_6    = 142;
    public static final int KeyBT_S43_NUM_9    = 143;
    public static final int KeyBT_S44_NUM_CLEAR    = 144;
    /**
     * KeyKnob_W_RED and KeyKnob_W_BLUE hold the same value 151, so a switch on key values cannot
     * tell them apart.
     */
    public static final int KeyKnob_W_RED    = 151;
    public static final int KeyKnob_W_BLUE   = 151;
    public static final int KeyKnob_BAR      = 149;
    public static final int KeyKnob_EXP      = 150;
    public static final int KeyKnob_FOCUS    = 152;
    public static final int KeyKnob_Speed_PT    = 153;
    public static final int KeyKnob_Speed_Z   = 154;
    public static final int KeyJoy_Down       = 155;
    
    /**
     * Used both as the callback code and as the key value for every joystick event built in
     * dispatchRocker.
     */
    public static final int HallCallbackKey= 1131;
    /**
     * getLedBgColor reads this as the color code for black (LED off). It equals the 100 that
     * parseCommand adds to button positions.
     */
    public final static int ButtonVelHead = 100;
    /**
     * Knob key values are 200 plus the knob number read from a knob frame. For 205 (KnobSpeed_PT)
     * and 206 (KnobSpeed_Zoom), parseCommand also reads a speed byte.
     */
    public final static int KnobVel_W_REDBlue  = 203;
    @Deprecated
    public final static int KnobVel_W_BLUE  = 203;
    public final static int KnobVel_BAR  = 201;
    public final static int KnobVel_EXP  = 202;
    public final static int KnobVel_FOCUS= 204;
    public final static int KnobVel_Page= 207;
    public final static int KnobSpeed_PT= 205;
    public final static int KnobSpeed_Zoom= 206;
    /**
     * getVelFromDirection returns these negative codes for the pan/tilt stop directions and for
     * zoom_stop, so callers can tell them apart from the positive motion codes.
     */
    public final static int PT_STOP= -3;
    public final static int ZOOM_STOP= -4;
    
    /**
     * Eight-byte command templates. getLedBgColor and getLedBacklight write into them in place and
     * return the same array objects, so a caller that keeps a returned array sees later changes
     * unless it copies it.
     */
    public static final byte[] check01joycent   = {(byte)0xAF,0x09,0x01,0,0,0,0,(byte)0xF5};//Gets the ADC value of the center position of the JOY
    public static final byte[] check02joyleft   = {(byte)0xAF,0x09,0x02,0,0,0,0,(byte)0xF5};//Set the center position of the JOY
    public static final byte[] check03joysave   = {(byte)0xAF,0x09,0x03,0,0,0,0,(byte)0xF5};//Save the center position of the JOY
    public static final byte[] setLedBacklight  = {(byte)0xAF,0x22,0x50,0x50,0x50,0,0,(byte)0xF5};//Backlight brightness 0~255
    public static final byte[] setLedColorcyanBK= {(byte)0xAF,0x24,0x00,0,-1,-1,0,(byte)0xF5};//Cyan grid
    public static final byte[] setLedColorBlack = {(byte)0xAF,0x24,0x00,0,0,0,0,(byte)0xF5};//Black key
    public static final byte[] setLedColorWhite = {(byte)0xAF,0x24,0x00,-11,-11,-11,0,(byte)0xF5};//White key
    public static final byte[] setLedColorRed   = {(byte)0xAF,0x24,0x00,-1,0,0,0,(byte)0xF5};
    public static final byte[] setLedColorGreen = {(byte)0xAF,0x24,0x00,0,-1,0,0,(byte)0xF5};
    public static final byte[] setLedColorRBlubBK = {(byte)0xAF,0x24,0x00,0,0,-1,0,(byte)0xF5};//Blue grid
    /**
     * setLedColorRBlub is the same array object as setLedColorcyanBK, and setLedColorcyan below is
     * setLedColorRBlubBK. A write through either name shows up under the other.
     */
    public static final byte[] setLedColorRBlub = setLedColorcyanBK;//Blue key
    public static final byte[] setLedColorGlod  = {(byte)0xAF,0x24,0x00,-1,-91,0,0,(byte)0xF5};
    public static final byte[] setLedColorOrange= {(byte)0xAF,0x24,0x00,-1,0,-1,0,(byte)0xF5};
    /**
     * Nine bytes long, unlike the eight-byte LED templates. getLedBgColor returns it for any color
     * code it does not know.
     */
    public static final byte[] invalidCMD  = {(byte)0xAF,0x00,0x00,0,0,0,0,0,(byte)0xF5};
    public static final byte[] setLedColorcyan  = setLedColorRBlubBK ;//Cyan key
    public static final byte[] saveConfig  = {(byte)0xAF,0x30,0,0,0,0,0,(byte)0xF5};

    
    public KeyboardToolHandle.SerialPortCallback       serialCallback;//Keyboard button event callback
    /**
     * Cache of the last color sent to each key, indexed directly by key number. setKeysColorType
     * only touches indices 1 to 44, so the other slots stay null.
     */
    public static final KeyColorBean[] keyColorBeans=new KeyColorBean[50];
    /**
     * Packed into both nibbles of the four backlight bytes by getSetTallyIO. It must stay within 0
     * to 15 or mergeToByte throws.
     */
    public static volatile int backlightLevel=3;
    @Deprecated
    public static volatile boolean pageSpeedEnd=false;
    public        SerialInputKeyCall inputKeyCall;
    /**
     * Only the two deprecated accessors below read or reset this field.
     */
    public  static volatile        int     editNum=-1;
    /**
     * Key value mapped to the time in milliseconds when that key last passed the throttle in
     * parseCommand. It is updated only when a key event is let through.
     */
    public volatile TreeMap keyLastSent =new TreeMap<>();//The time each key was last sent
    /**
     * Button group 1 to 5 mapped to the time of the last key frame in which that group's byte was
     * 00, meaning no button in the group was down.
     */
    public volatile TreeMap groupLastSent =new TreeMap<>();//The time each key group was last released
    /**
     * Set when a pan/tilt motion event is built and cleared once an XY stop has been emitted, so a
     * single stop follows each run of motion.
     */
    public boolean StopSend;
    /**
     * Set while zoom events are emitted and cleared after one zoom_stop, so an idle joystick does
     * not repeat zoom stops.
     */
    public boolean zoomSend;
    
    @Deprecated
    public static void clearEditNum(){
        editNum=-1;
    }
    
    @Deprecated
    public static int getmEditNum() {
        return editNum;
    }
    
    /**
     * Maps the ten digit buttons to 0 to 9; any other key gives -1. The digit buttons are not
     * numbered in order: digit 0 is S32 (132) and digit 3 is S41 (141).
     */
    public static int getNumFromKey(int key){
        switch (key){
            case KeyBT_S29_NUM_1:
                return 1;
            case KeyBT_S33_NUM_2:
                return 2;
            case KeyBT_S32_NUM_0:
                return 0;
            case KeyBT_S41_NUM_3:
                return 3;
            case KeyBT_S30_NUM_4:
                return 4;
            case KeyBT_S34_NUM_5:
                return 5;
            case KeyBT_S42_NUM_6:
                return 6;
            case KeyBT_S31_NUM_7:
                return 7;
            case KeyBT_S35_NUM_8:
                return 8;
            case KeyBT_S43_NUM_9:
                return 9;
        }
        return -1;
    }
    /**
     * Inverse of getNumFromKey: digits 0 to 9 give their button key value, and anything else gives
     * -1.
     */
    public static int getKeyFromNum(int key){
        switch (key){
            case 1:
                return KeyBT_S29_NUM_1;
            case 2:
                return KeyBT_S33_NUM_2;
            case 0:
                return KeyBT_S32_NUM_0;
            case 3:
                return KeyBT_S41_NUM_3;
            case 4:
                return KeyBT_S30_NUM_4;
            case 5:
                return KeyBT_S34_NUM_5;
            case 6:
                return KeyBT_S42_NUM_6;
            case 7:
                return KeyBT_S31_NUM_7;
            case 8:
                return KeyBT_S35_NUM_8;
            case 9:
                return KeyBT_S43_NUM_9;
        }
        return -1;
    }
    /**
     * Returns the key itself for the clear, back, next and P buttons, and -1 for the rest. All
     * four values are positive, which is what the opNum > 0 test in parseCommand relies on.
     */
    public static int getOperationFromKey(int key){
        switch (key){
            case KeyBT_S44_NUM_CLEAR:
            case KeyBT_S8_BACK:
            case KeyBT_S7_NEXT:
            case KeyBT_S36_NUM_P:
                return key;
        }
        return -1;
    }
    public static int[] getPresetKeyNums(int camId){
        // Lists the digit buttons' positions (key value minus 100) in the order of digits 1 to 9
        // and then 0. A camId of 0 or more is appended as an eleventh entry.
        return camId>=0?new int[]{29,33,41,30,34,42,31,35,43,32,camId}:new int[]{29,33,41,30,34,42,31,35,43,32};
    }
    /**
     * onCallKey receives either a digit (0 to 9) with its key value, or -1 with the key value of
     * an operation button.
     */
    public interface SerialInputKeyCall{
        public void onCallKey(int cam3Num, int cam3Operation);
    }
    /**
     * Holds one key's last applied color and its own copy of the LED command bytes, so later
     * changes to the shared templates do not alter it.
     */
    public static
    class KeyColorBean{
        public byte[] cmdData;
        public int key;
        public int color;
        public String arg;
        
        public String getArg() {
            return arg;
        }
        
        public byte[] getCmdData() {
            return cmdData;
        }
        
        public int getColor() {
            return color;
        }
        
        public int getKey() {
            return key;
        }
        
        public void setArg(String arg) {
            this.arg = arg;
        }
        
        public void setCmdData(byte[] cmdData) {
            this.cmdData = cmdData;
        }
        
        public void setColor(int color) {
            this.color = color;
        }
        
        public void setKey(int key) {
            this.key = key;
        }
    }
    @Deprecated
    public static void setKeyListen(final EditText configJpgJoySpeed, final Activity context) {
    }
    
    public InputKeyTools() {
    }
    
    
    /**
     * Turns a joystick direction into a numeric motion code: 1 left, 2 right, 3 up, 4 down, 5/6
     * zoom in/out. The diagonal codes join two of these digits, such as 13 for left-up and 24 for
     * right-down. rightup_stop is not listed and, like any other unlisted value, gives -1.
     */
    public static int getVelFromDirection(JoyKeyHandle.Direction direction) {
        int vel = -1;
        switch (direction) {
            case left_start:
                vel=1;
                break;
            case left_stop:
            case right_stop:
            case up_stop:
            case down_stop:
            case leftup_stop:
            case leftdown_stop:
            case rightdown_stop:
                vel=PT_STOP;
                break;
            case right_start:
                vel=2;
                break;
            case up_start:
                vel=3;
                break;
            case down_start:
                vel=4;
                break;
            case zoom_up:
                vel=5;
                break;
            case zoom_down:
                vel=6;
                break;
            case zoom_stop:
                vel=ZOOM_STOP;
                break;
            case leftup_start:
                vel=13;
                break;
            case leftdown_start:
                vel=14;
                break;
            case rightup_start:
                vel=23;
                break;
            case rightdown_start:
                vel=24;
                break;
        }
        return vel;
    }
    
    public static boolean[] hexToBinaryBoolArray(String hex) {
        // Strips all whitespace and one leading "0x", then expands each hex digit into four
        // booleans, most significant bit first. A character that is not a hex digit gives -1 from
        // Character.digit, so all four of its bits come out true.
        hex = hex.replaceAll("\\s", "").replaceFirst("^0x", "");
        boolean[] result = new boolean[hex.length() * 4];
        for (int i = 0; i < hex.length(); i++) {
            int val = Character.digit(hex.charAt(i), 16);
            for (int j = 0; j < 4; j++) {
                // The index 3 - j + 4i puts bit j of digit i at the left end first. For "05",
                // digit '5' (0101) fills indices 4 to 7 with false, true, false, true.
                result[3 - j + (i * 4)] = ((val >> j) & 0x01) == 1;
            }
        }
        return result;
    }
    
    /**
     *
     * @param row //1-7点亮对应的灯，其他值全部关闭
     * @return 处理但不下发指令
     */
    public static byte[] getSetTallyIO(int row){
        // Builds an eight-byte tally command. Bytes 2 to 5 carry the current backlight level in
        // both nibbles, byte 6 carries one bit per tally light, and byte 7 is the checksum.
        byte[] cmd = new byte[]{(byte) 0xA5, 0x11, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // With the default backlightLevel of 3 this gives 0x33. A level above 15 makes mergeToByte
        // throw.
        byte leda=mergeToByte(backlightLevel,backlightLevel);
        for (int i = 2; i < 6; i++) {
            cmd[i]=leda;
        }
        int[] tallyColors=new int[8];
        // Row 1 sets the first argument, which is the highest bit. Row 1 gives 0x80 and row 7
        // gives 0x02; any row outside 1 to 7 leaves the byte 0, so all lights are off.
        if (row>=1&&row<=7){
            tallyColors[row-1]=1;
        }
        cmd[6] = combineEightIntsToByte(tallyColors[0], tallyColors[1], tallyColors[2], tallyColors[3], tallyColors[4], tallyColors[5], tallyColors[6], tallyColors[7]);
        // For row 1 at level 3 the sum of bytes 1 to 6 is 0x11 + 4×0x33 + 0x80 = 349, masked to 93
        // (0x5D), which is stored in byte 7.
        fillChecksum(cmd);
        return cmd;
    }
    
    /**
     *
     * @param level //1-10的背光等级
     * @return 处理但不下发指令，超出范围返回null
     */
    @Deprecated
    public static byte[] getSetLedEKBacklight(int level){
        // Levels outside 1 to 10 return null and leave backlightLevel unchanged.
        if (level<1||level>10){
            return null;
        }
        byte[] cmd = new byte[]{(byte) 0xA5, 0x11, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte leda=mergeToByte(level,level);
        for (int i = 2; i < 6; i++) {
            cmd[i]=leda;
        }
        fillChecksum(cmd);
        // backlightLevel is stored only after the command is built, and later getSetTallyIO calls
        // reuse it so tally commands keep this brightness.
        backlightLevel=level;
        return cmd;
    }
    
    /**
     * 设置背光亮度
     * @param indexA //0及以下全部，1-3为单独一路
     * @param level
     * @return
     */
    public static byte[] getLedBacklight(int indexA,int level){
        // Writes the level's low byte into byte 2, 3 or 4 of the shared setLedBacklight array. An
        // index of 0 or less writes all three, and an index above 3 writes nothing but still
        // returns the array.
        byte leda= IntToByte( level);
        if (indexA>0){
            if (indexA==1){
                setLedBacklight[2]=leda;

            }else if (indexA==2){
                setLedBacklight[3]=leda;
            }else if (indexA==3){
                setLedBacklight[4]=leda;
            }
        }else {
            setLedBacklight[2]=leda;
            setLedBacklight[3]=leda;
            setLedBacklight[4]=leda;
        }
        return setLedBacklight;
    }
    
    /**
     * 单个键设置背景色，不影响其他键
     * @param color //0-7白色-青色，100为黑色
     * @param key //键值
     * @return
     */
  
    public static byte[] getLedBgColor(int color,int key){
        // Every color template first has its byte 2 set back to 0, so only the template returned
        // below carries the key number. Because of the aliases, colors 3 and 7 return the same
        // array object.
        setLedColorRed[2]=0;
        setLedColorGreen[2]=0;
        setLedColorRBlub[2]=0;
        setLedColorWhite[2]=0;
        setLedColorBlack[2]=0;
        setLedColorGlod[2]=0;
        setLedColorOrange[2]=0;
        setLedColorcyan[2]=0;
        setLedColorcyanBK[2]=0;
        // IntToByte keeps only the low eight bits of the key number.
        byte leda=IntToByte(key);
        if (color==ButtonVelHead){//Black (off)
             setLedColorBlack[2]=leda;
             return setLedColorBlack;
        }else if (color==0){//White
            setLedColorWhite[2]=leda;
           return setLedColorWhite;
        }else if (color==1){//Red
            setLedColorRed[2]=leda;
           return setLedColorRed;
        }else if (color==2){//Green
            setLedColorGreen[2]=leda;
            return  setLedColorGreen;
        }else if (color==3){//Blue
            setLedColorRBlub[2]=leda;
           return setLedColorRBlub;
        }else if (color==4){//Gold
            setLedColorGlod[2]=leda;
           return setLedColorGlod;
        }else if (color==5){//Orange
            setLedColorOrange[2]=leda;
            return setLedColorOrange;
        }else if (color==6){//Cyan
            setLedColorcyan[2]=leda;
          return  setLedColorcyan;
        }else if (color==7){//Cyan grid
            setLedColorcyanBK[2]=leda;
            return  setLedColorcyanBK;
        }
        // Any other color code returns the shared nine-byte invalidCMD, which setKeysColorType
        // still copies and caches as the key's command.
        return invalidCMD;
    }
    
    public static byte[] setKeyColorType(int color, int key) {
        // Returns null when the key is outside 1 to 44 or already has this color, because no
        // command is produced in those cases.
        List<KeyColorBean> beans = setKeysColorType(color, new int[]{key});
        if (beans != null && !beans.isEmpty()) {
            return beans.get(0).getCmdData();
        }
        return null;
    }
    
    /**
     * 多个键设置相同背景色
     * @return 颜色有变化的键及其指令
     */
    public static synchronized List<KeyColorBean> setKeysColorType(int color, int[] keys) {
        // Synchronized because it reads and replaces entries in the static keyColorBeans cache and
        // mutates the shared color templates through getLedBgColor.
        ArrayList<KeyColorBean> changed = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            int key = keys[i];
            // Keys outside 1 to 44 are skipped without any error, and duplicate keys in the array
            // produce a command only on their first appearance.
            if (key >= 1 && key <= 44) {
                KeyColorBean old = keyColorBeans[key];
                //Only keys whose color changed produce a command
                if (old == null || old.getKey() != key || keyColorBeans[key].getColor() != color) {
                    KeyColorBean bean = new KeyColorBean();
                    bean.setKey(key);
                    bean.setColor(color);
                    byte[] ledBgColor = getLedBgColor(color, key);
                    // The template returned by getLedBgColor is shared and is rewritten by the
                    // next call, so each bean keeps its own copy.
                    bean.setCmdData(Arrays.copyOf(ledBgColor, ledBgColor.length));
                    changed.add(bean);
                    keyColorBeans[key] = bean;
                }
            }
        }
        return changed;
    }
    
    /**
     * Synchronized because it reads and writes lastFrame and the throttle maps through
     * parseCommand, which keeps consecutive reads from interleaving.
     */
    public synchronized void receiveBytes(byte[] datas) {
        //Process serial input from keyboard
        if (datas!=null){
            // Bytes become an upper-case hex string with no spaces, so each byte takes two
            // characters and a frame of n bytes is 2n characters.
            String dataStr=ByteArrToHex(datas,false);
            //FA for the rocker, F5 for the knobs, F9 for the keys
            String head="FA";//Head of instructions
            String head2="F5";//Second head
            int singleCmdLen=7;//Single instruction length
            // Key frames start with F9 and are nine bytes long. Everything else is treated as
            // seven-byte frames that must start with FA (joystick) or F5 (knob).
            if (dataStr.startsWith("F9")){
                head="F9";//Head of instructions
                head2="F9";//Second head
                singleCmdLen=9;
            }
            // Input shorter than one frame, or with an unexpected lead byte, is dropped.
            if (dataStr.length()<singleCmdLen*2||(!dataStr.toUpperCase().startsWith(head)&&!dataStr.toUpperCase().startsWith(head2))){
                return ;
            }
            String firstFrame="";
            String secondFrame="";
            
            try {
                // At most two frames are taken from one read. For a nine-byte key frame that means
                // 36 hex characters, and any bytes beyond that are ignored.
                if (dataStr.length()>=singleCmdLen*2*2){
                    dataStr=dataStr.substring(0,singleCmdLen*2*2);
                    firstFrame=dataStr.substring(0,singleCmdLen*2);
                    secondFrame=dataStr.substring(singleCmdLen*2);
                }else{
                    firstFrame=dataStr.substring(0,singleCmdLen*2);
                }

            }catch (Exception e){e.printStackTrace();return;}
            // A frame identical to the last one handled, even from an earlier read, is skipped. A
            // held button or knob that keeps sending the same bytes therefore fires only once,
            // until some other frame arrives.
            if (!TextUtils.isEmpty(firstFrame)&&!lastFrame.equals(firstFrame)){
                //There is a new command
                lastFrame=firstFrame;//Saved last command
                parseCommand(firstFrame);
            }
            // The second frame is also skipped when it repeats the first frame of the same read.
            if (!TextUtils.isEmpty(secondFrame)&&!lastFrame.equals(secondFrame)&&!firstFrame.equals(secondFrame)){
                //There is a new command
                lastFrame=secondFrame;//Saved last command
                parseCommand(secondFrame);
            }
        }
    }
    public String lastFrame="";
    /**
     * Decodes one hex frame by its first byte: FA builds a RockerCmd and hands it to
     * dispatchRocker, F5 builds a knob event, F9 builds a throttled button event. Knob and button
     * events then go to the callbacks at the end. An F5 frame whose second byte is not 11 reaches
     * those callbacks with a bean that has had nothing set on it.
     */
    public final void parseCommand(String frame) {
        SerialKeyBean key = new SerialKeyBean();
        int fnv=-1;
        String stest = frame.substring(0, 2);
        String sbutton = frame.substring(2, 4);
        // A joystick frame whose second byte is 00 is a stop. It is dispatched with all four
        // velocities at zero and marked as already checked, so dispatchRocker accepts it and emits
        // the pending stop events.
        if (stest.equalsIgnoreCase("FA")) {
            //Rocker
            if (sbutton.equalsIgnoreCase("00")){
                //Stop
                key.setType(21);
                key.setKeyValue(0);
                key.setName("PTZ-STOP");
                RockerCmd cmd = new RockerCmd();
                cmd.setVelX(0);
                cmd.setVelY(0);
                cmd.setVelZ(0);
                cmd.setVelT(0);
                cmd.setId(System.currentTimeMillis());
                cmd.setTime(System.currentTimeMillis());
                cmd.setHex(frame);
                cmd.setIscheck(true);
                cmd.setIscheckVeled(true);
                dispatchRocker(cmd);
                return;
            }
            key.setType(33);
            RockerCmd cmd = new RockerCmd();
            // The second byte holds direction flags, read from the lowest bit up. For example 06
            // sets bits 2 and 3, which gives dirY = -1 and dirX = 1.
            boolean[] v=hexToBinaryBoolArray(sbutton);
            //Direction bits from the lowest: 1/2 Y, 3/4 X, 5/6 Z, 7/8 T
            int dirX=0;
            int dirY=0;
            int dirZ=0;
            int dirT=0;
            for (int i = 0; i < v.length; i++) {
                if (v[i]) {
                    // firstTruePosition uses the same count, so bit 1 is the least significant bit
                    // of the byte.
                    int bit = v.length - i;
                    if (bit == 1) {
                        dirY = 1;
                    } else if (bit == 2) {
                        dirY = -1;
                    } else if (bit == 3) {
                        dirX = 1;
                    } else if (bit == 4) {
                        dirX = -1;
                    } else if (bit == 5) {
                        dirZ = 1;
                    } else if (bit == 6) {
                        dirZ = -1;
                    } else if (bit == 7) {
                        dirT = 1;
                    } else if (bit == 8) {
                        dirT = -1;
                    }
                }
            }
            int[] s1= {dirX, dirY, dirZ, dirT};
            cmd.setVels(s1);
            // Bytes 2 to 5 are unsigned magnitudes from 0 to 255 for X, Y, Z and T. The sign comes
            // only from the direction flags.
            String sx = frame.substring(4, 6);
            String sy = frame.substring(6, 8);
            String sz = frame.substring(8, 10);
            String sT = frame.substring(10, 12);
            int velx = HexToInt(sx);
            int vely = HexToInt(sy);
            int velz = HexToInt(sz);
            int velT = HexToInt(sT);
            if (Math.abs(velx)<1){
                velx=0;
            }
            if (Math.abs(vely)<1){
                vely=0;
            }
            if (Math.abs(velz)<1){
                velz=0;
            }
            if (Math.abs(velT)<1){
                velT=0;
            }
            cmd.setVelX(velx);
            cmd.setVelY(vely);
            cmd.setVelZ(velz);
            cmd.setVelT(velT);
            cmd.setId(System.currentTimeMillis());
            cmd.setTime(System.currentTimeMillis());
            cmd.setHex(frame);
            cmd.setIscheck(true);
            // The sign step runs only for a command not yet marked as velocity-checked. It negates
            // the magnitude for left X, up Y, left Z and negative T, builds the text description,
            // and then marks the command so dispatchRocker accepts it.
            if (!cmd.isIscheckVeled()){
                StringBuffer stringBuffer=new StringBuffer();
                    if (s1[0] != 0&& cmd.getVelX() != 0) {
                        if (s1[0] > 0) {
                            stringBuffer.append("X向右="+cmd.getVelX());
                            stringBuffer.append("#");
                        }else {
                            stringBuffer.append("X向左="+cmd.getVelX());
                            stringBuffer.append("#");
                            cmd.setVelX(cmd.getVelX()*-1);//反向
                        }
                    }
                    
                    // Y is handled the other way round from X: an up flag (dirY = 1) makes the
                    // velocity negative, which dispatchRocker later maps to up_start.
                    if (s1[1] != 0&& cmd.getVelY() != 0) {
                        if (s1[1] < 0) {
                            stringBuffer.append("Y向下="+cmd.getVelY());
                            stringBuffer.append("#");
                        }else {
                            stringBuffer.append("Y向上="+cmd.getVelY());
                            stringBuffer.append("#");
                            cmd.setVelY(cmd.getVelY()*-1);//反向
                        }
                    }
                    
                    if (s1[2] != 0&& cmd.getVelZ() != 0) {
                        if (s1[2] > 0) {
                            stringBuffer.append("Z向右="+cmd.getVelZ());
                            stringBuffer.append("#");
                        }else {
                            stringBuffer.append("Z向左="+cmd.getVelZ());
                            stringBuffer.append("#");
                            cmd.setVelZ(cmd.getVelZ()*-1);//反向
                        }
                    }
                    
                    if (s1[3] != 0&& cmd.getVelT() != 0) {
                        if (s1[3] > 0) {
                            stringBuffer.append("T+ ="+cmd.getVelT());
                            stringBuffer.append("#");
                        }else {
                            stringBuffer.append("T- ="+cmd.getVelT());
                            stringBuffer.append("#");
                            cmd.setVelT(cmd.getVelT()*-1);//反向
                        }
                    
                        if (cmd.getVelX() == 0&&cmd.getVelY() == 0) {
                            //only T
                            cmd.getVelZ();
                        }
                    }
                
                cmd.setDescribe(stringBuffer.toString());
                cmd.setIscheckVeled(true);
            }
            key.setRockerCmd(cmd);
            dispatchRocker(cmd);
            return;
        } else if (stest.equalsIgnoreCase("F5")) {
            // Knob frame layout: byte 2 is the knob number, the high nibble of byte 3 is the turn
            // direction (1 right, 2 left) and its low nibble is the step count.
            if (sbutton.equalsIgnoreCase("11")) {
                fnv=7;//knob
                key.setType(fnv);
                String skey = frame.substring(4, 6);
                // Masking the nibbles keeps both values between 0 and 15 even though the byte is
                // signed.
                int[] v = splitByteToNibbles(hexToByte(frame.substring(6, 8)));
                int velbtn = Integer.parseInt(skey, 16);
                // A step count of 0 is raised to 1, so every turn counts as at least one step.
                int velKnob = v[1]>0?Math.abs(v[1]):1;//0-8
                key.setRotaFor(velKnob);
                if (v[0] == 1) {
                    //Knob right speed up
                    key.setDes("knob "+velbtn+" + vel "+velKnob);
                    // Knob number 5 gives key value 205 (KnobSpeed_PT), and knob number 6 gives
                    // 206 (KnobSpeed_Zoom).
                    key.setKeyValue(velbtn+200);
                    key.setRotaDir(1);
                    key.setHex(frame);
                } else if (v[0] == 2) {
                    //Knob speed down left
                    key.setKeyValue(velbtn+200);
                    key.setRotaDir(2);
                    key.setDes("knob "+velbtn+" - vel "+velKnob);
                    key.setHex(frame);
                } else {
                    //knob stop / knob press
                    key.setDes("knob stop");
                    return;
                }
                if ((key.getKeyValue()==KnobSpeed_Zoom)||( key.getKeyValue()==KnobSpeed_PT)){
                    //change speed
                    String sbutton2 = frame.substring(10, 12);
                    int speed = Integer.parseInt(sbutton2, 16);
                    if (speed>0){
                        if (key.getKeyValue()==KnobSpeed_Zoom){
                            key.setPTZSpeed(speed);
                        }else {
                            key.setPTZSpeed(speed);
                        }
                    }
                }
            }
        }else if (stest.equalsIgnoreCase("F9") && frame.length()>=6*3) {
            //按键
            key.setType(1);
            String sb1=frame.substring(4, 6);
            String sb2=frame.substring(6, 8);
            String sb3=frame.substring(8, 10);
            String sb4=frame.substring(10, 12);
            String sb5=frame.substring(12, 14);
            String sb6="00";
            try {
                sb6=frame.substring(14, 16);
            }catch (Exception e){
            
            }
            if (sbutton.equals("00")){
                // Each of the first five groups whose byte is 00 gets its release time recorded in
                // groupLastSent.
                groupLastSent.put(1,System.currentTimeMillis());
            }
            if ((sb1.equals("00"))){
                groupLastSent.put(2,System.currentTimeMillis());
            }
            if ((sb2.equals("00"))){
                groupLastSent.put(3,System.currentTimeMillis());
            }
            if ((sb3.equals("00"))){
                groupLastSent.put(4,System.currentTimeMillis());
            }
            if ((sb4.equals("00"))){
                groupLastSent.put(5,System.currentTimeMillis());
            }
            // Only the first non-zero group is decoded, and within it only the highest set bit. If
            // several buttons are down at once, just one event comes out.
            if (!sbutton.equals("00"))
            {
                //First group of buttons
                boolean[] v = hexToBinaryBoolArray(sbutton);
                // For group 1, byte 04 gives position 3 and key value 103. For group 2, byte 01
                // gives 1 + 8 = 9 and key value 109.
                int i=firstTruePosition(v);
                key.setKeyValue(i+100);
                key.setDes("Key K"+(i)+" (S"+(i)+")");
            }else if (!sb1.equals("00"))
            {
                //Second group of buttons
                boolean[] v = hexToBinaryBoolArray(sb1);
                int i= firstTruePosition(v);
                i=i+8;
                key.setKeyValue(i+100);
                key.setDes("Key K"+(i)+" (S"+(i)+")");
            }
            else if (!sb2.equals("00"))
            {
                //Third group of buttons
                boolean[] v = hexToBinaryBoolArray(sb2);
                int i= firstTruePosition(v);
                i=i+16;
                key.setKeyValue(i+100);
                key.setDes("Key K"+(i)+" (S"+(i)+")");
            }
            else if (!sb3.equals("00"))
            {
                //Fourth group of buttons
                boolean[] v = hexToBinaryBoolArray(sb3);
                int i= firstTruePosition(v);
                i=i+24;
                key.setKeyValue(i+100);
                key.setDes("Key K"+(i)+" (S"+(i)+")");
            }
            else if (!sb4.equals("00"))
            {
                //Fifth group of buttons
                boolean[] v = hexToBinaryBoolArray(sb4);
                int i= firstTruePosition(v);
                i=i+32;
                key.setKeyValue(i+100);
                key.setDes("Key K"+(i)+" (S"+(i)+")");
            }
            else if (!sb5.equals("00"))
            {
                //Sixth group of buttons
                boolean[] v = hexToBinaryBoolArray(sb5);
                int i= firstTruePosition(v);
                i=i+40;
                key.setKeyValue(i+100);
                key.setDes("Key K"+(i)+" (S"+(i)+")");
            }
            else if (!sb6.equals("00"))
            {
                //Seventh group of buttons
                boolean[] v = hexToBinaryBoolArray(sb6);
                int i= firstTruePosition(v);
                i=i+48;
                key.setKeyValue(i+100);
                key.setDes("Key EK"+(i)+" (B"+(i)+")");
                // In the seventh group, only key value 155 (position 7, KeyJoy_Down) keeps type 1
                // and so can reach inputKeyCall. Every other button in that group becomes type 8.
                if (key.getKeyValue()==155){
                    key.setDes("Key EK"+(i)+" (JoyKey"+(i)+")");
                }else {
                    key.setType(8);
                }
            }else{
                // All group bytes are 00, meaning every button is released, so no event is
                // produced.
                return;
            }
            key.setHex(frame);
            key.setStatus(1);
            Long last=null;
            if (key.getKeyValue()<=ButtonVelHead+8){
                last= (Long) groupLastSent.get(1);
                
            }else if (key.getKeyValue()<=ButtonVelHead+16){
                last= (Long) groupLastSent.get(2);
            
            }else  if (key.getKeyValue()<=ButtonVelHead+24){
                last= (Long) groupLastSent.get(3);
            
            }
            if (last!=null&&System.currentTimeMillis()-last.longValue()<(30)){
                //Duplicate instructions, intercepted
                LogUtils.d("按键重复发送指令 "+key.getKeyValue());
                return;
            }
            Long lastTime= (Long) keyLastSent.get(key.getKeyValue());
            // A key repeated within 100 ms of its last accepted event is dropped. A dropped event
            // does not refresh the timestamp, so the 100 ms counts from the last event let
            // through.
            if (lastTime!=null&&lastTime>0&&System.currentTimeMillis()-lastTime<100){
                //Too frequent instructions, intercepted
                LogUtils.d("按键频繁发送指令 "+key.getKeyValue());
                return;
            }
            keyLastSent.put(key.getKeyValue(),System.currentTimeMillis());
        }
        if (serialCallback != null) {
            //Get the controller's buttons and event instructions back through callbacks
            serialCallback.onCallback(CallBackKey, "obj", key);
        }

        if (inputKeyCall!=null){
            // Only type-1 button events reach inputKeyCall: digit keys pass their digit, and the
            // clear, back, next and P keys pass -1 with their own key value.
            if (key.getType()==1){
                int num=getNumFromKey(key.getKeyValue());
                if (num>=0){
                    
                    inputKeyCall.onCallKey(num,key.getKeyValue());
                }else {
                    int opNum=getOperationFromKey(key.getKeyValue());
                    if (opNum>0){
                        inputKeyCall.onCallKey(num,opNum);
                        
                    }
                }
            }
        }
    }
    /**
     * Turns a checked RockerCmd into SerialKeyBean events: an XY stop, a pan/tilt motion, a zoom
     * motion or a zoom stop. When zoom and pan/tilt change together, the separate callbacks are
     * held back and the events are gathered in keys[] to be sent at the end.
     */
    public final void dispatchRocker(RockerCmd cmd ) {
        if (!cmd.isIscheckVeled()){
            return;
        }
        // With Constant.isMirrorJoyX set, the horizontal direction is flipped before anything else
        // reads velX.
        if (Constant.isMirrorJoyX){
            cmd.setVelX(cmd.getVelX()*-1);//水平摇杆反向
        }
        boolean hasT=false;
        // T takes priority over Z as the zoom input whenever T is non-zero. Only the sign of the
        // chosen value decides zoom in, zoom out or none.
        double vel=cmd.getVelZ();
        if (cmd.getVelT()!=0){
            vel=cmd.getVelT();
            hasT=true;
        }
        int st=0;///zoom
        if (vel>0){
            st=1;
        }else if (vel==0){
            st=0;
        }else {
            st=-1;
        }
       
        boolean newZ=st!=0;
        //Zoom together with a pan/tilt direction is sent as one combined instruction
        boolean newXY=newZ&&( cmd.getVelX() != 0|| cmd.getVelY() != 0);
        SerialKeyBean[] keys = new SerialKeyBean[4];//xy z stop zstop

        // An XY stop is emitted only when StopSend shows that a motion was sent before, so a
        // stream of idle frames yields one stop. The event goes into keys[2] only when a callback
        // is registered.
        if(cmd.getVelX() == 0 && cmd.getVelY() == 0){
            //stop XY
            if (cmd.getVelX() == 0 && cmd.getVelY() == 0&&StopSend){
                SerialKeyBean key = new SerialKeyBean();
                key.setType(2);
                key.setDirection(JoyKeyHandle.Direction.left_stop);
                key.setTime(cmd.getTime());
                key.setRotaFor(0);
                key.setRotaDir(0);
                key.setStatus(0);
                key.setStop(true);
                cmd.isStates();
                key.setHex(cmd.getHex());
                key.setDes(cmd.getDescribe());
                if (serialCallback != null) {
                    //Get the controller's buttons and event instructions back through callbacks
                    if (!newXY){
                        serialCallback.onCallback(HallCallbackKey, "obj", key);
                    }
                    keys[2]=key;//XY Stop
                }
                StopSend=false;
            }
        }
        if (cmd.getVelX() != 0 || cmd.getVelY() != 0) {
            StopSend=true;
            SerialKeyBean key = new SerialKeyBean();
            key.setType(2);
            key.setTime(cmd.getTime());
            //Get the velocity percent
            double scale=255.0/(100.0/Constant.PTSpeedVel);
            int tv=(int)Math.round(cmd.getVelX()/scale);
            if (tv<0){
                tv=0-tv;
            }
            if (tv>10){
                tv=10;
            }
            if (tv==0){
                if (cmd.getVelX()!=0){
                    tv=1;
                }
            }
            if (tv<0){
                tv=0;
            }
            int tv2=(int)Math.round(cmd.getVelY()/scale);
            if (tv2<0){
                tv2=0-tv2;
            }
            if (tv2>10){
                tv2=10;
            }
            if (tv2==0){
                if (cmd.getVelY()!=0){
                    tv2=1;
                }
            }
            if (tv2<0){
                tv2=0;
            }


            // RotaFor is the sum of both axis speeds, and the arg string keeps them apart as
            // "PTSpeed=x#y". The combined zoom event later rewrites this string.
            key.setRotaFor(tv+tv2);
            key.setArg("PTSpeed="+tv+"#"+tv2);


            JoyKeyHandle.Direction dir = JoyKeyHandle.Direction.left_stop;
            // Positive Y means down and negative Y means up, following the sign set in
            // parseCommand. For example velX 40 and velY -40 give rightup_start.
            if (cmd.getVelX() != 0 && cmd.getVelY() != 0) {
                //Cross direction
                if (cmd.getVelX() > 0 && cmd.getVelY() > 0) {//right down
                    dir = JoyKeyHandle.Direction.rightdown_start;
                } else if (cmd.getVelX() < 0 && cmd.getVelY() < 0) {//left up
                    dir = JoyKeyHandle.Direction.leftup_start;
                } else if (cmd.getVelX() > 0 && cmd.getVelY() < 0) {//right up
                    dir = JoyKeyHandle.Direction.rightup_start;
                } else if (cmd.getVelX() < 0 && cmd.getVelY() > 0) {//left down
                    dir = JoyKeyHandle.Direction.leftdown_start;
                }
            } else {
                //Up down left right
                if (cmd.getVelX() != 0) {
                    if (cmd.getVelX() > 0) {
                        dir = JoyKeyHandle.Direction.right_start;
                    } else {
                        dir = JoyKeyHandle.Direction.left_start;
                    }
                } else if (cmd.getVelY() != 0) {
                    if (cmd.getVelY() > 0) {
                        dir = JoyKeyHandle.Direction.down_start;
                    } else {
                        dir = JoyKeyHandle.Direction.up_start;
                    }
                }
            }
            int dirVel=JoyKeyHandle.getVelFromDirection(dir);
            key.setRotaDir(dirVel);
            key.setDirection(dir);
            key.setStatus(dirVel);
            key.setHex(cmd.getHex());
            key.setDes(cmd.getDescribe());
            key.setKeyValue(HallCallbackKey);
            // For this type-2 event the code is 200000 + 10000 × status + 1131, where status is
            // the direction's motion code.
            key.setCode(100000*key.getType()+10000*key.getStatus()+HallCallbackKey);
            key.setTypeName(Utils.getApp().getResources().getString(R.string.rocker));
            if (serialCallback != null) {

                if (!newXY){
                    serialCallback.onCallback(HallCallbackKey, "obj", key);
                }
                keys[0]=key;
            }
        }
        // The zoom speed is scaled the same way with Constant.ZoomSpeedVel and clamped to 1 to 10.
        // It is never 0, because this branch only runs while zoom is moving.
        if (newZ){
            SerialKeyBean key = new SerialKeyBean();
            key.setType(3);//zoom
            key.setTime(cmd.getTime());
            key.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
            double scale=255.0/(100.0/Constant.ZoomSpeedVel);
            int tv3=(int)Math.round(vel/scale);
            if (tv3<0){
                tv3=0-tv3;
            }
            if (tv3>10){
                tv3=10;
            }
            if (tv3==0){
                tv3=1;
            }
            if (tv3<0){
                tv3=0;
            }
            key.setRotaFor(tv3);
            key.setRotaDir(0);
            if (st>0) {//right
                key.setRotaDir(1);
                key.setDirection(JoyKeyHandle.Direction.zoom_up);
            }else {
                key.setRotaDir(2);
                key.setDirection(JoyKeyHandle.Direction.zoom_down);
            }
            key.setHex(cmd.getHex());
            key.setDes(cmd.getDescribe());
            key.setKeyValue(HallCallbackKey);
            key.setCode(100000*key.getType()+10000*key.getStatus()+HallCallbackKey);
            // The "obj#T_true" or "obj#T_false" label tells the receiver whether the zoom came
            // from T or from Z.
            hasT=cmd.getVelT()!=0;
            if (serialCallback != null) {
                
                if (!newXY){
                    serialCallback.onCallback(HallCallbackKey, "obj#T_"+hasT, key);
                }
                keys[1]=key;


            }
            zoomSend=true;
        }else {
            // When zoom was active before and is now idle, a single zoom_stop is emitted and
            // zoomSend is cleared, so later idle frames stay silent.
            if ( zoomSend){
                SerialKeyBean key = new SerialKeyBean();
                key.setType(3);
                key.setDirection(JoyKeyHandle.Direction.zoom_stop);
                key.setTime(cmd.getTime());
                key.setTypeName(Utils.getApp().getResources().getString(R.string.Rocker_knob));
                key.setRotaFor(0);
                key.setRotaDir(0);
                key.setStatus(0);
                key.setHex(cmd.getHex());
                key.setDes(cmd.getDescribe());
                key.setKeyValue(HallCallbackKey);
                key.setStop(true);
                if (serialCallback != null) {
                    if (!newXY){
                        serialCallback.onCallback(HallCallbackKey, "obj", key);
                    }
                    keys[3]=key;//zoomStop
                }
                zoomSend=false;
            }
        }
        if (newXY){
            //z together with PTZ motion
            if (keys[0]!=null&&keys[1]!=null){
                //Cross direction
                    int pan_mt =  OnvifSdk.getPTZ_Mt(getVelFromDirection(keys[0].getDirection()),getVelFromDirection(keys[1].getDirection()));
                  // Combined arg format: "PTZSpeed=" with the x and y speeds, then the zoom speed,
                  // then the value OnvifSdk.getPTZ_Mt computes from the pan/tilt and zoom motion
                  // codes. The whole combined event is sent as keys[0].
                  String PTZZoomSpeed=  keys[0].getArg().replace("PTSpeed=","PTZSpeed=")+"#"+(keys[1].getRotaFor())+"#"+pan_mt;
                keys[0].setArg(PTZZoomSpeed);
                if (serialCallback != null) {
                   
                        serialCallback.onCallback(HallCallbackKey, "obj#T_"+hasT, keys[0]);
                   
                }
            }else {
                //only one send.
                for (int i = 0; i < 4; i++) {
                    // Any collected events are sent one by one in the order XY motion, zoom, XY
                    // stop, zoom stop, each with the T label.
                    if (keys[i]!=null){
                        if (serialCallback != null) {

                                serialCallback.onCallback(HallCallbackKey, "obj#T_"+hasT, keys[i]);
                            
                        }
                    }
                }
            }
            
        }

        
    }
    /**
     * Returns the 1-based bit position counted from the least significant end, for the first true
     * value in an MSB-first array; -1 if none is true. For example, [false×5, true, false, true]
     * gives 8 - 5 = 3.
     */
    public static int firstTruePosition(boolean[] arr) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i]) {
                return arr.length-i;
            }
        }
        return -1;
    }
    
    /** 字节 转换成十六进制字符*/
    public static String Byte2Hex(Byte inByte) {
        // "%02x" formats the byte's two's-complement value, so -1 becomes "FF" and not a longer
        // string.
        return String.format("%02x", inByte).toUpperCase();
    }
    /** 字节数组 转换成十六进制字符串*/
    public static String ByteArrToHex(byte[] inBytArr, boolean addSpace) {
        StringBuilder strBuilder = new StringBuilder();
        for (byte b : inBytArr) {
            strBuilder.append(Byte2Hex(b));
            if (addSpace) {
                strBuilder.append(" ");
            }
        }
        return strBuilder.toString();
    }
    /**
     * The mask after the shift strips the sign bits that a negative byte extends into. For example
     * 0xA3 gives {10, 3}.
     */
    public static int[] splitByteToNibbles(byte b) {
        int high = (b >> 4) & 0x0F;  // 右移4位得到高4位，再与0x0F做与运算确保只有低4位有效
        int low = b & 0x0F;          // 与0x0F做与运算得到低4位
        return new int[]{high, low};
    }
    
    /**
     * Gives the same result as splitByteToNibbles by masking before an unsigned shift.
     */
    public static int[] splitByte(byte b) {
        int high = (b & 0xF0) >>> 4;
        int low = b & 0x0F;
        return new int[]{high, low};
    }
    
    /** 由十六进制到十进制*/
    public static int HexToInt(String inHex) {
        // Throws NumberFormatException for text that is not hex. parseCommand does not catch it,
        // so a malformed frame ends that call.
        return Integer.parseInt(inHex, 16);
    }
    /** 十六进制 转 byte*/
    public static byte hexToByte(String inHex)
    {
        // Values above 127 wrap to negative bytes: "FF" gives -1.
        return (byte)Integer.parseInt(inHex,16);
    }
    /** int 转 byte (取低8位)*/
    public static byte IntToByte(int v)
    {
        // Keeps the low eight bits of v. For example 300 becomes "12c" and then 0x2C (44); a
        // negative v goes through its eight-digit two's-complement hex form and still yields the
        // same low byte.
        return new BigInteger(IntToHex(v), 16).byteValue();
    }
    /**
     * An odd-length string gets a leading "0", so "ABC" becomes {0x0A, 0xBC}. Invalid hex throws
     * from hexToByte.
     */
    public static byte[] hexToByteArray(String inHex){
        int hexlen = inHex.length();
        byte[] result;
        if (hexlen % 2 == 1){
            //奇数
            hexlen++;
            result = new byte[(hexlen/2)];
            inHex= "0"+inHex;
        }else {
            //偶数
            result = new byte[(hexlen/2)];
        }
        int j=0;
        for (int i=0; i<hexlen; i+=2){
            result[j]=hexToByte(inHex.substring(i,i+2));
            j++;
        }
        return result;
    }
    /** 计算校验码 并填充*/
    public static void fillChecksum(byte[] datas) {
        // Arrays shorter than 8 are left as they are. A 13- or 26-byte array gets the sum of bytes
        // 1 to 11 in byte 12; any other length of 8 or more gets the sum of bytes 1 to 6 in byte
        // 7. Bytes beyond these are never covered.
        if (datas.length < 8) {
            return;
        }
        if (datas.length == 13||datas.length == 26) {
            // Adding signed bytes and then masking with 0xFF gives the same result as an unsigned
            // sum modulo 256.
            int v = (datas[1] + datas[2] + datas[3] + datas[4]+datas[5] + datas[6]+ datas[7]+ datas[8]+ datas[9]+ datas[10]+ datas[11]) & 0xFF;
            int v2= IntToByte(v);
            datas[12] = IntToByte(v);
        }else {
            int v = (datas[1] + datas[2] + datas[3] + datas[4]+datas[5] + datas[6]) & 0xFF;
            datas[7] = IntToByte(v);
            int v2= IntToByte(v);
        }
    }
    /**
     * 由十进制到十六进制
     * @param inInt inint
     * @return  string
     */
    public static String IntToHex(int inInt) {
        return Integer.toHexString(inInt);
    }
    /**
     * 校验校验码
     * @param str 指令
     * @param update 是否填充正确的校验码
     * @return 校验码是否正确
     */
    public static boolean checkCode(byte[] str, boolean update) {
        // Arrays shorter than 7 always fail. Nine- and eighteen-byte arrays check byte 8 against
        // the sum of bytes 1 to 7; other lengths check byte 6 against the sum of bytes 1 to 5.
        // With update set, the correct value is written even when the check fails.
        if (str.length < 7) {
            return false;
        }
        boolean f = true;
        if (str.length == 9||str.length == 18) {
            int v = (str[1] + str[2] + str[3] + str[4]+str[5] + str[6]+str[7]) & 0xFF;
            f = str[8] == IntToByte(v);
            if (update) {
                str[8] = IntToByte(v);
            }
        }else {
            int v = (str[1] + str[2] + str[3] + str[4]+str[5]) & 0xFF;
            f = str[6] == IntToByte(v);
            if (update) {
                str[6] = IntToByte(v);
            }
        }
        return f;
    }
    /**
     * 合成字节，输入8个值0或1，输出一个字节
     * @param bit7 最高位
     * @param bit6
     * @param bit5
     * @param bit4
     * @param bit3
     * @param bit2
     * @param bit1
     * @param bit0 最低位
     * @return 合并后的字节
     */
    public static byte combineEightIntsToByte(int bit7, int bit6, int bit5, int bit4,
                                              int bit3, int bit2, int bit1, int bit0) {
        // 参数校验，确保所有值都是0或1
        int[] bits = {bit7, bit6, bit5, bit4, bit3, bit2, bit1, bit0};
        // Every argument must be 0 or 1. Any other value throws instead of being masked, which
        // keeps a stray value from spilling into the neighboring bits.
        for (int bit : bits) {
            if (bit != 0 && bit != 1) {
                throw new IllegalArgumentException("所有输入值必须是0或1");
            }
        }
        
        // 合并为字节
        return (byte) ((bit7 << 7) |
                               (bit6 << 6) |
                               (bit5 << 5) |
                               (bit4 << 4) |
                               (bit3 << 3) |
                               (bit2 << 2) |
                               (bit1 << 1) |
                               bit0
        );
    }
    
    /**
     * 合并四个0-3范围的int值为一个字节
     * @param v3 最高2位
     * @param v2
     * @param v1
     * @param v0 最低2位
     * @return 合并后的字节
     */
    public static byte combineFourValues(int v3, int v2, int v1, int v0) {
        // 参数校验，确保所有值都在0-3范围内
        if (v3 < 0 || v3 > 3 || v2 < 0 || v2 > 3 ||
                    v1 < 0 || v1 > 3 || v0 < 0 || v0 > 3) {
            // Each value fills two bits, first argument highest, so (3,0,0,1) gives 0xC1.
            throw new IllegalArgumentException("所有值必须在0-3范围内");
        }
        
        // 每个值左移相应位数后合并
        return (byte) ((v3 << 6) | (v2 << 4) | (v1 << 2) | v0);
    }
    
    /**
     * 合并两个4位(0-15)数为一个字节
     * @param low 最低4位
     * @param high 最高4位
     * @return 合并后的字节
     */
    @Deprecated
    public static byte mergeToByte(int low,int high){
        // 参数校验，确保输入值在0-15范围内
        if (low < 0 || low > 15 || high < 0 || high > 15) {
            throw new IllegalArgumentException("输入值必须在0-15范围内");
        }
        // The first argument is the low nibble and the second is the high one, so (3, 3) gives
        // 0x33 and (1, 2) gives 0x21.
        return (byte) (low|(high << 4));
    }
    
    public void setmCallKeyBack(KeyboardToolHandle.SerialPortCallback callback) {
        // Receives every decoded button, knob and joystick event. While it is null, dispatchRocker
        // also leaves keys[] empty, so nothing is sent.
        this.serialCallback = callback;
    }
    
    public void setSerialInputKeyCall(SerialInputKeyCall serialInputKeyCall) {
        this.inputKeyCall = serialInputKeyCall;
    }
    
}
