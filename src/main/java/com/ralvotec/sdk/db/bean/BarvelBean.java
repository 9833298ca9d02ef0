/*
 * Describes one adjustable slider, such as a speed or image setting, with its range, current
 * value, display name and a preference key built from its type. The constructor clamps the
 * starting value and disables the bar when any input carries the -11111111 marker; getFloatFromOrg
 * formats values to a fixed number of decimals.
 */
package com.ralvotec.sdk.db.bean;

import com.blankj.utilcode.util.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BarvelBean {

    /**
     * Set from System.nanoTime in the constructor, so ids differ per object but do not survive a
     * restart.
     */
    private long id ;

    private String unit;

    private String arg;

    private boolean isSelect;

    private BarType barType = BarType.Unknown;

    private float max ;
    private float min ;
    private float index ;
    private float minInterval =0;
    private String name  ;
    private boolean isEnable =true;
    private int decimal ;
    private String dbKey;

    public String getArg() {
        return arg;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public BarType getBarType() {
        return barType;
    }

    public void setBarType(BarType barType) {
        this.barType = barType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public float getMinInterval() {
        return minInterval;
    }

    public void setMinInterval(float minInterval) {
        this.minInterval = minInterval;
    }

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    public BarvelBean(String name, float max, float min, float index,BarType barType) {
        this.name = name;
        // Example: BarType.Brightness gives the key BAR1_BRIGHTNESS; one key is shared by all bars
        // of a type.
        this.dbKey="BAR1_"+ barType.name().toUpperCase().trim().replace(" ","");
        id=System.nanoTime();
        this.barType=barType;
        // An index below min is raised to min, but one above max drops to half of max; with max
        // 100 and index 120 the index becomes 50.
        if (index<min) index=min;
        else if (index>max) {
            LogUtils.d("BarvelBean max "+max + " index "+index + " name "+name);
            index = max/2.0f;
        }

        // -11111111 marks an unavailable value; the bar is then disabled
        if (min==-11111111 || max==-11111111 || index==-11111111) {
            if (min==-11111111)  min =0;
            if (max==-11111111)  max=0;
            if (index==-11111111)  index=0;
            // In this branch the fields max, min and index are never assigned, so they keep their
            // default 0.
            setEnable(false);
        }else {
            this.max = max;
            this.min = min;
            this.index=index;
        }


    }

    public int getDecimal() {
        return decimal;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }




    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Enum names feed the dbKey, so renaming a constant changes the stored key.
     */
    public enum BarType{
        PTSpeed ,
        ZoomSpeed ,
        FocusSpeed ,
        PresetSpeed ,
        PresetZSpeed ,

        Brightness,
        Contrast,
        Saturation,
        Sharpness,
        RedGain,
        BlueGain,
        IRIS,
        Shutter,
        EXGain ,
        FocusDistance ,


        Unknown
    }

    /**
     * Going through Float.toString rounds the printed decimal form rather than the exact binary
     * value: 2.345f with 2 decimals gives "2.35", and 2.5f with 0 decimals gives "3".
     */
    static public String getFloatFromOrg(float f, int dec) {
        BigDecimal bg = new BigDecimal(Float.toString(f));
        f = bg.setScale(dec, RoundingMode.HALF_UP).floatValue();
        if (dec == 0) return (int) f + "";
        return f + "";
    }

}
