/*
 * Carries one command for a PTZVModel: numeric CMD code, cmd, key and arg strings, speed, color
 * and an optional preset. The preset is held both as a PresetBean object and as JSON text in
 * presetJson. presetToJson and presetFromJson copy one form into the other with GsonUtils, and
 * nothing keeps the two in step otherwise. Code that needs the text calls presetToJson after
 * setPreset, and code holding only the text calls presetFromJson before getPreset.
 */
package com.ralvotec.sdk.db.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.ralvotec.sdk.keytool.control.PTZVKey;

public class OnvifCmd implements Cloneable {

    private PTZVKey.PTZVModel ptzvModel;
    /**
     * -1 means no numeric command is set; setCMD maps every negative input to -1.
     */
    private int CMD = -1;
    private String arg;
    private String cmd;
    private String key;
    private PresetBean preset;
    private String presetJson;
    private int speed;
    /**
     * Stays -1 until setColor is called.
     */
    private int color = -1;

    public OnvifCmd(PTZVKey.PTZVModel ptzvModel) {
        setPtzvModel(ptzvModel);
    }

    /**
     * Null or empty text leaves preset as it was; otherwise preset is replaced by a newly parsed
     * object.
     */
    public void presetFromJson() {
        if (!TextUtils.isEmpty(presetJson)) {
            preset = GsonUtils.fromJson(presetJson, PresetBean.class);
        }
    }

    /**
     * A null preset leaves presetJson untouched, so earlier text remains.
     */
    public void presetToJson() {
        if (preset != null) presetJson = GsonUtils.toJson(preset);
    }

    /**
     * Shallow copy: ptzvModel and preset are shared with the original. The class implements
     * Cloneable, so super.clone() does not throw here and the result is never null.
     */
    @Override
    public OnvifCmd clone() {
        OnvifCmd clone = null;
        try {
            clone = (OnvifCmd) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public String getArg() {
        return arg;
    }

    public int getCMD() {
        return CMD;
    }

    public String getCmd() {
        return cmd;
    }

    public int getColor() {
        return color;
    }

    public String getKey() {
        return key;
    }

    public PresetBean getPreset() {
        return preset;
    }

    public PTZVKey.PTZVModel getPtzvModel() {
        return ptzvModel;
    }

    public int getSpeed() {
        return speed;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setCMD(int CMD) {
        if (CMD >= 0) {
            this.CMD = CMD;
        } else {
            this.CMD = -1;
        }
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPreset(PresetBean preset) {
        this.preset = preset;
    }

    public void setPtzvModel(PTZVKey.PTZVModel ptzvModel) {
        this.ptzvModel = ptzvModel;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
