/*
 * Maps a UART name to a device path by prefix. A name starting with Constant.getTtysNames()[0]
 * gives /dev/ttyS4, one starting with entry [1] or [2] gives /dev/ttyS3, and an empty or unmatched
 * name gives "".
 */
package com.ralvotec.sdk.tool;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.Constant;

public class ObjTempTrans {


    public static String uartNameToTTY(String uartCom) {

        if (TextUtils.isEmpty(uartCom)) {
            return "";
        }

        String comName = "";
        if (uartCom.startsWith(Constant.getTtysNames()[0])) {
            comName = "/dev/ttyS4";

        } else if (uartCom.startsWith(Constant.getTtysNames()[1])
                || uartCom.startsWith(Constant.getTtysNames()[2])) {
            comName = "/dev/ttyS3";
        }

        LogUtils.d("uartNameToTTY uartCom " + uartCom + " comName " + comName);

        return comName;
    }

}
