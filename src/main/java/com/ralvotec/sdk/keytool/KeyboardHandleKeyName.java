/*
 * Parses a raw serial key frame into a SerialKeyBean. The bean gets a hex dump of the whole frame,
 * the key value, state and type, a readable label built from string resources, and one numeric
 * code that combines type, state and value. The class also exposes a lazily created shared
 * instance and two callback shapes: one carries that numeric code and one carries raw bytes.
 */
package com.ralvotec.sdk.keytool;

import android.content.Context;

import android_serialport_api.ReadKeyHandle;

import com.ralvotec.sdk.db.bean.SerialKeyBean;

import org.easydarwin.video.R;

@Deprecated
public class KeyboardHandleKeyName {

    public static KeyboardHandleKeyName instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static KeyboardHandleKeyName getInstance() {
        if (instance == null) {
            instance = new KeyboardHandleKeyName();
        }
        return instance;
    }

    public static SerialKeyBean getV2KeyVel(final byte[] data, Context context) {
        SerialKeyBean bean = new SerialKeyBean();
        StringBuilder stringBuilder = new StringBuilder("");
        // 遍历数组并转成十六进制字符串
        for (byte datum : data) {
            // Masking with 0xFF keeps negative bytes in the range 00 to ff, and the zero pad keeps
            // two digits per byte; byte 0x0A gives "a", which is stored as "0a".
            String d = Integer.toHexString(datum & 0xFF);
            if (d.length() < 2) stringBuilder.append(0);
            stringBuilder.append(d);
        }
        String hexString = stringBuilder.toString();
        bean.setHex(hexString);
        // Frames shorter than six bytes return with only the hex set, because the fields below
        // read indexes 1 to 4.
        if (data.length < 6) {
            return bean;
        }
        // Frame layout as read here: index 1 is the type, 2 the key value, 3 the state (also
        // copied as rotaDir), and 4 goes to rotaFor.
        int b6 = ReadKeyHandle.byteArrayToInt(data[2]);
        bean.setStatus(ReadKeyHandle.byteArrayToInt(data[3]));
        bean.setKeyValue(b6);
        bean.setRotaDir(bean.getStatus());
        bean.setRotaFor(ReadKeyHandle.byteArrayToInt(data[4]));

        String typeName = "";
        String nowType;
        switch (data[1]) {
            case 1:
                typeName = context.getResources().getString(R.string.Letter_keyboard);
                // For type 1, keys 4 to 6, 12 to 14, 19 to 21 and 22 are labelled as the digital
                // keyboard instead of the letter keyboard.
                if (b6 == 22
                        || (b6 >= 4 && b6 <= 6)
                        || (b6 >= 12 && b6 <= 14)
                        || (b6 >= 19 && b6 <= 21)) {
                    typeName = context.getResources().getString(R.string.Digital_keyboard);
                }
                break;
            case 2:
                typeName = context.getResources().getString(R.string.rocker);
                break;
            case 3:
                typeName = context.getResources().getString(R.string.Rocker_knob);
                break;
            case 4:
                typeName = context.getResources().getString(R.string.Rocker_key);
                break;
            case 5:
                typeName = context.getResources().getString(R.string.ShuttleInside);
                break;
            case 6:
                typeName = context.getResources().getString(R.string.ShuttleOutside);
                break;
            case 7:
                typeName = context.getResources().getString(R.string.Knob_angle_value);
                break;
            case 8:
                typeName = context.getResources().getString(R.string.Knob_key_value);
                break;
            // An unknown type leaves the label empty, but the numeric type and code are still
            // stored.
            default:
                break;
        }
        int type = ReadKeyHandle.byteArrayToInt(data[1]);
        nowType = "type: " + typeName + " Value: " + b6 + " state: " + bean.getStatus() + " hex: " + hexString;
        bean.setType(type);
        bean.setTypeName(typeName);
        bean.setArg(nowType);
        // Example: type 2, state 1, value 35 gives 200000 + 10000 + 35 = 210035. The three fields
        // stay separable only while state is under 10 and value is under 10000.
        int code = bean.getType() * 100000 + bean.getStatus() * 10000 + b6;
        bean.setCode(code);
        return bean;
    }

    public interface SerialPortCallback {
        void onCallback(int code);
    }

    public interface DirectLinkCallback {
        void onPush(byte[] data);
    }

}
