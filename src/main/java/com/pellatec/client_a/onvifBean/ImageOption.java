/*
 * Collects image controls into one object: exposure and white balance reuse ImageSetting's nested
 * types, eight scalar controls each hold an OptionInfo with min, max, a value and a mode list, and
 * three FocusMove fields hold focus movement data. Every field is public with a plain getter and
 * setter and stays null until assigned, so a reader must null-check each one.
 */
package com.pellatec.client_a.onvifBean;

import java.util.ArrayList;
import java.util.List;

public  class ImageOption {
    public ImageSetting.Exposure exposure;
    public ImageSetting.WhiteBalance whiteBalance;
    /**
     * These field names start with a capital letter, so each setter assigns without this. and its
     * lowercase parameter never shadows the field.
     */
    public OptionInfo Focus, Brightness, ColorSaturation, Contrast, Sharpness,
            BacklightCompensation ,WideDynamicRange,IrCutFilter;
    public FocusMove FocusAbsolute,FocusContinuous,FocusRelative;

    /**
     * One control's description: min and max bound it, vel holds a single value, and mode lists
     * named choices under the label modetag. The numeric fields default to 0.0, not
     * ImageSetting.MINUNIT, so an unset range reads as 0 to 0.
     */
    public static class OptionInfo {
        public String name;//Exposure,WhiteBalance
        public String modetag;//Mode,模式
        /**
         * Raw List that stays null until addModes or setMode runs, so getMode returns null rather
         * than an empty list when no mode was added.
         */
        public List mode=null;
        public double max;
        public double min;
        public double vel;

        /**
         * Creates the list on the first call and then appends, keeping duplicates and nulls in
         * insertion order; after setMode the caller's own list is appended to, and a fixed-size
         * list such as one from Arrays.asList makes add throw UnsupportedOperationException.
         */
        public void addModes(String mode1){
            if (mode==null){
            mode=new ArrayList<String>();}
            mode.add(mode1);
        }

        @Override
        public String toString() {

            // Leaves out vel, so two options that differ only in their value print the same.
            return "OptionInfo{" +
                    "name='" + name + '\'' +
                    ", modetag='" + modetag + '\'' +
                    ", mode=" + mode +
                    ", max=" + max +
                    ", min=" + min +
                    '}';
        }

        public double getMax() {
            return max;
        }

        public double getMin() {
            return min;
        }

        /**
         * Hands back the raw list under an unchecked conversion; a non-String element put in
         * through the public field fails only when the caller reads it as a String.
         */
        public List<String> getMode() {
            return mode;
        }

        public String getModetag() {
            return modetag;
        }

        public String getName() {
            return name;
        }
        public double getVel() {
            return vel;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public void setMode(List<String> mode) {
            this.mode = mode;
        }

        public void setModetag(String modetag) {
            this.modetag = modetag;
        }

        public void setName(String name) {
            this.name = name;
        }
        public void setVel(double vel) {
            this.vel = vel;
        }

    }



    @Override
    public String toString() {
        // Prints nested objects through their own toString, null ones as null, and leaves out the
        // three FocusMove fields.
        return "ImageOption{" +
                "exposure=" + exposure +
                ", whiteBalance=" + whiteBalance +
                ", Focus=" + Focus +
                ", Brightness=" + Brightness +
                ", ColorSaturation=" + ColorSaturation +
                ", Contrast=" + Contrast +
                ", Sharpness=" + Sharpness +
                ", BacklightCompensation=" + BacklightCompensation +
                ", WideDynamicRange=" + WideDynamicRange +
                ", IrCutFilter=" + IrCutFilter +
                '}';
    }

    public OptionInfo getBacklightCompensation() {
        return BacklightCompensation;
    }

    public OptionInfo getBrightness() {
        return Brightness;
    }

    public OptionInfo getColorSaturation() {
        return ColorSaturation;
    }

    public OptionInfo getContrast() {
        return Contrast;
    }

    public ImageSetting.Exposure getExposure() {
        return exposure;
    }

    public OptionInfo getFocus() {
        return Focus;
    }

    public FocusMove getFocusAbsolute() {
        return FocusAbsolute;
    }

    public FocusMove getFocusContinuous() {
        return FocusContinuous;
    }

    public FocusMove getFocusRelative() {
        return FocusRelative;
    }

    public OptionInfo getIrCutFilter() {
        return IrCutFilter;
    }

    public OptionInfo getSharpness() {
        return Sharpness;
    }

    public ImageSetting.WhiteBalance getWhiteBalance() {
        return whiteBalance;
    }

    public OptionInfo getWideDynamicRange() {
        return WideDynamicRange;
    }

    public void setBacklightCompensation(OptionInfo backlightCompensation) {
        BacklightCompensation = backlightCompensation;
    }

    public void setBrightness(OptionInfo brightness) {
        Brightness = brightness;
    }

    public void setColorSaturation(OptionInfo colorSaturation) {
        ColorSaturation = colorSaturation;
    }

    public void setContrast(OptionInfo contrast) {
        Contrast = contrast;
    }

    public void setExposure(ImageSetting.Exposure exposure) {
        this.exposure = exposure;
    }

    public void setFocus(OptionInfo focus) {
        Focus = focus;
    }

    public void setFocusAbsolute(FocusMove focusAbsolute) {
        FocusAbsolute = focusAbsolute;
    }

    public void setFocusContinuous(FocusMove focusContinuous) {
        FocusContinuous = focusContinuous;
    }

    public void setFocusRelative(FocusMove focusRelative) {
        FocusRelative = focusRelative;
    }

    public void setIrCutFilter(OptionInfo irCutFilter) {
        IrCutFilter = irCutFilter;
    }

    public void setSharpness(OptionInfo sharpness) {
        Sharpness = sharpness;
    }

    public void setWhiteBalance(ImageSetting.WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public void setWideDynamicRange(OptionInfo wideDynamicRange) {
        WideDynamicRange = wideDynamicRange;
    }
}
