/*
 * Holds an id and two name/hex string pairs, F1 and F2, through plain getters and setters. Only
 * the F1 name has a fallback.
 */
package com.evvelix.fomako.kd.live.data.bean;

import android.text.TextUtils;

public class FNConfig {
    private int id;
    private String F1Name;
    private String F1Hex;
    private String F2Name;
    private String F2Hex;

    public String getF1Name() {
        // An unset or empty name falls back to "F" plus the id, so id 3 with no name reads as
        // "F3". getF2Name has no such fallback and can return null.
        if (TextUtils.isEmpty(F1Name)) {
            return "F" + getId();
        }
        return F1Name;
    }

    public String getF1Hex() {
        return F1Hex;
    }

    public String getF2Hex() {
        return F2Hex;
    }

    public String getF2Name() {
        return F2Name;
    }

    public int getId() {
        return id;
    }

    public void setF1Hex(String f1Hex) {
        F1Hex = f1Hex;
    }

    public void setF1Name(String f1Name) {
        F1Name = f1Name;
    }

    public void setF2Hex(String f2Hex) {
        F2Hex = f2Hex;
    }

    public void setF2Name(String f2Name) {
        F2Name = f2Name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
