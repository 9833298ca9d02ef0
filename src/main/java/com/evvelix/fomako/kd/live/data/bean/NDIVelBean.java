/*
 * Carries one camera's image settings (white-balance red and blue gains, iris, gain, shutter and
 * focus distance) together with a uid, an arg string and a relative-focus flag. Each float setting
 * starts at 0.5 except focus distance, which starts at 0.9. clone gives a field-by-field copy, so
 * a snapshot can be changed without touching the source.
 */
package com.evvelix.fomako.kd.live.data.bean;

/**
 * Implementing Cloneable is what lets super.clone in clone succeed instead of throwing.
 */
public class NDIVelBean implements Cloneable {
    private String uid;
    private String arg;
    //白平衡
    private volatile float NdiWB_RedGain = 0.5f;
    /**
     * Every setting field is volatile, so a value set on one thread is seen by later reads on
     * another. A group of settings is still not updated as one step.
     */
    private volatile float NdiWB_BlueGain = 0.5f;
    //光圈
    private volatile float Ndi_exIris = 0.5f;
    //增益
    private volatile float Ndi_exGain = 0.5f;
    //快门
    private volatile float Ndi_exShutter = 0.5f;
    //焦距
    private volatile float focusDistance = 0.9f;
    //是否是相对焦距
    private volatile boolean isFocusRelative = false;

    @Override
    public NDIVelBean clone() {
        NDIVelBean clone = null;
        try {
            // Object.clone copies each field as is: the floats and the flag by value, and uid and
            // arg by reference, so both copies share the same String objects.
            clone = (NDIVelBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, this branch is not reached; if it were,
            // clone would return null.
            e.printStackTrace();
        }
        return clone;
    }

    public String getArg() {
        return arg;
    }

    public float getFocusDistance() {
        return focusDistance;
    }

    public float getNdiWB_BlueGain() {
        return NdiWB_BlueGain;
    }

    public float getNdiWB_RedGain() {
        return NdiWB_RedGain;
    }

    public float getNdi_exGain() {
        return Ndi_exGain;
    }

    public float getNdi_exIris() {
        return Ndi_exIris;
    }

    public float getNdi_exShutter() {
        return Ndi_exShutter;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFocusRelative() {
        return isFocusRelative;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setFocusDistance(float focusDistance) {
        this.focusDistance = focusDistance;
    }

    public void setFocusRelative(boolean focusRelative) {
        isFocusRelative = focusRelative;
    }

    public void setNdiWB_BlueGain(float ndiWB_BlueGain) {
        this.NdiWB_BlueGain = ndiWB_BlueGain;
    }

    public void setNdiWB_RedGain(float ndiWB_RedGain) {
        this.NdiWB_RedGain = ndiWB_RedGain;
    }

    public void setNdi_exGain(float ndi_exGain) {
        this.Ndi_exGain = ndi_exGain;
    }

    public void setNdi_exIris(float ndi_exIris) {
        this.Ndi_exIris = ndi_exIris;
    }

    public void setNdi_exShutter(float ndi_exShutter) {
        this.Ndi_exShutter = ndi_exShutter;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
