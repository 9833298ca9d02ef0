/*
 * Holds a device's image values and shapes them for display. The outer object keeps six float
 * levels and three mode strings and nests WhiteBalance, Exposure and Focus for values that carry
 * ranges. Most nested getters pass their value through formatVel, which rounds anything with more
 * than two fractional digits to two places, while the fields themselves and toString keep the
 * unrounded number. getModes on WhiteBalance and Exposure splits a '#'-joined mode string into
 * separate choices.
 */
package com.pellatec.client_a.onvifBean;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ImageSetting {
    /**
     * Initial value for the Exposure and Focus doubles, kept until a setter runs; the outer floats
     * and the WhiteBalance doubles start at 0 instead. As a double it prints as -1.1111111E7,
     * which has more than two characters after the point, so formatVel sends it through
     * DecimalFormat as well.
     */
    public static final int MINUNIT=-11111111;
    /**
     * Plain floats that default to 0 and are returned unrounded.
     */
    public float brightness,colorSaturation,contrast,sharpness,wideLevel,backlightLevel;
    //宽动态模式
    public String wideMode,backlightMode,irCutFilterMode;
    public WhiteBalance whiteBalance;
    public Exposure exposure;
    public Focus focus;

    /**
     * Decides on the Double.toString text that the string concatenation produces: if more than two
     * characters follow the point, the value is rounded to two places with DecimalFormat's default
     * HALF_EVEN mode and parsed back, otherwise it is returned as is. For example 0.456 becomes
     * 0.46 and 0.125 becomes 0.12, while 0.5 and 1.25 come back untouched.
     */
    public static double formatVel(double prev){//限制输出显示，精度0.01
        String spref=prev+"";
        String[] ptss=spref.split("\\.");
        // ptss[1] counts every character after the point, exponent included, so 1.0E-5 (tail
        // '0E-5', four characters) is also formatted and comes back as 0.0; a whole number such as
        // 3.0 has a one-character tail and is returned unchanged.
        if (ptss.length>1&&ptss[1].length()>2&&spref.length()>3){
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(df.format(prev));
        }

        return prev;
    }
    /**
     * Mode text plus Cr and Cb gains with their bounds; the doubles start at 0.0, not MINUNIT,
     * every gain getter rounds through formatVel, and toString prints the unrounded values.
     */
    public static class  WhiteBalance{
        public  String mode;
        public double cbGain,crGain,crGainMax,crGainMin,cbGainMax,cbGainMin;

        /**
         * Returns the rounded gain, so a cbGain of 0.999 reads back as 1.0 while the field still
         * holds 0.999.
         */
        public double getCbGain() {
            return formatVel(cbGain);
        }

        public double getCbGainMax() {
            return formatVel(cbGainMax);
        }

        public double getCbGainMin() {
            return formatVel(cbGainMin);
        }

        public double getCrGain() {
            return formatVel(crGain);
        }

        public double getCrGainMax() {
            return formatVel(crGainMax);
        }

        public double getCrGainMin() {
            return formatVel(crGainMin);
        }
        /**
         * Returns the '#'-separated parts of mode only when mode contains a '#', so a single mode
         * without a separator, an empty string or null all give an empty list. split drops
         * trailing empty parts, so 'A#B#' gives [A, B], and the list from Arrays.asList is
         * fixed-size, so add or remove on it throws.
         */
        public List<String> getModes() {
            if (!TextUtils.isEmpty(mode)&&mode.contains("#"))
            return Arrays.asList(mode.split("#"));
            // A new mutable list on each call; changing it never touches mode.
            return new ArrayList<String>();
        }


        @Override
        public String toString() {

            return "WhiteBalance{" +
                    "mode='" + mode + '\'' +
                    ", CrGain=" + crGain +
                    ", CrGainMax=" + crGainMax +
                    ", CrGainMin=" + crGainMin +
                    ", CbGain=" + cbGain +
                    ", CbGainMax=" + cbGainMax +
                    ", CbGainMin=" + cbGainMin +
                    '}';
        }

        public String getMode() {
            return mode ;
        }

        public void setCbGain(double cbGain) {
            this.cbGain = cbGain;
        }

        public void setCbGainMax(double cbGainMax) {
            this.cbGainMax = cbGainMax;
        }

        public void setCbGainMin(double cbGainMin) {
            this.cbGainMin = cbGainMin;
        }

        public void setCrGain(double crGain) {
            this.crGain = crGain;
        }

        public void setCrGainMax(double crGainMax) {
            this.crGainMax = crGainMax;
        }

        public void setCrGainMin(double crGainMin) {
            this.crGainMin = crGainMin;
        }

        /**
         * Takes the '#'-joined text that getModes later splits; nothing is checked on the way in.
         */
        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * Mode and priority strings plus current exposure time, gain and iris, each with a manual
     * range and an Auto range; every double starts at MINUNIT until its setter runs.
     */
    public static class  Exposure{
        public String mode, priority;
        public double exposureTime =MINUNIT,gain=MINUNIT,iris=MINUNIT,minExposureTime=MINUNIT, maxExposureTime=MINUNIT,
                minGain=MINUNIT,
                maxGain=MINUNIT,
                minIris=MINUNIT,
                maxIris=MINUNIT,
                minExposureTimeAuto=MINUNIT,
                maxExposureTimeAuto=MINUNIT,
                minGainAuto=MINUNIT,
                maxGainAuto=MINUNIT,
                minIrisAuto=MINUNIT,
                maxIrisAuto=MINUNIT;


        /**
         * The exposure-time getters for the current value and its manual min and max skip
         * formatVel and return the field unrounded, while the Auto exposure-time bounds and all
         * gain and iris getters are rounded.
         */
        public double getExposureTime() {
            return exposureTime;
        }

        public double getGain() {
            return formatVel(gain);
        }

        public double getIris() {
            return formatVel(iris);
        }

        public double getMaxExposureTime() {
            return maxExposureTime;
        }

        public double getMaxExposureTimeAuto() {
            return formatVel(maxExposureTimeAuto);
        }

        public double getMaxGain() {
            return formatVel(maxGain);
        }

        public double getMaxGainAuto() {
            return formatVel(maxGainAuto);
        }

        public double getMaxIris() {
            return formatVel(maxIris);
        }

        public double getMaxIrisAuto() {
            return formatVel(maxIrisAuto);
        }

        public double getMinExposureTime() {
            return minExposureTime;
        }

        public double getMinExposureTimeAuto() {
            return formatVel(minExposureTimeAuto);
        }

        public double getMinGain() {
            return formatVel(minGain);
        }

        public double getMinGainAuto() {
            return formatVel(minGainAuto);
        }

        public double getMinIris() {
            return formatVel(minIris);
        }

        public double getMinIrisAuto() {
            return formatVel(minIrisAuto);
        }

        /**
         * Same split as WhiteBalance.getModes: only a mode that contains '#' yields entries, and
         * that result is fixed-size.
         */
        public List<String> getModes() {
            if (!TextUtils.isEmpty(mode)&&mode.contains("#"))
            return Arrays.asList(mode.split("#"));
            return new ArrayList<String>();
        }

        public String getMode() {
            return mode;
        }

        public String getPriority() {
            return priority;
        }


        @Override
        public String toString() {
            // Prints all seventeen fields unrounded, so a gain of 1.234 shows here as 1.234 while
            // getGain() gives 1.23.
            return "Exposure{" +
                    "mode='" + mode + '\'' +
                    ", Priority='" + priority + '\'' +
                    ", ExposureTime=" + exposureTime +
                    ", Gain=" + gain +
                    ", Iris=" + iris +
                    ", MinExposureTime=" + minExposureTime +
                    ", MaxExposureTime=" + maxExposureTime +
                    ", MinGain=" + minGain +
                    ", MaxGain=" + maxGain +
                    ", MinIris=" + minIris +
                    ", MaxIris=" + maxIris +
                    ", MinExposureTimeAuto=" + minExposureTimeAuto +
                    ", MaxExposureTimeAuto=" + maxExposureTimeAuto +
                    ", MinGainAuto=" + minGainAuto +
                    ", MaxGainAuto=" + maxGainAuto +
                    ", MinIrisAuto=" + minIrisAuto +
                    ", MaxIrisAuto=" + maxIrisAuto +
                    '}';
        }

        public void setExposureTime(double exposureTime) {
            this.exposureTime = exposureTime;
        }

        public void setGain(double gain) {
            this.gain = gain;
        }

        public void setIris(double iris) {
            this.iris = iris;
        }

        public void setMaxExposureTime(double maxExposureTime) {
            this.maxExposureTime = maxExposureTime;
        }

        public void setMaxExposureTimeAuto(double maxExposureTimeAuto) {
            this.maxExposureTimeAuto = maxExposureTimeAuto;
        }

        public void setMaxGain(double maxGain) {
            this.maxGain = maxGain;
        }

        public void setMaxGainAuto(double maxGainAuto) {
            this.maxGainAuto = maxGainAuto;
        }

        public void setMaxIris(double maxIris) {
            this.maxIris = maxIris;
        }

        public void setMaxIrisAuto(double maxIrisAuto) {
            this.maxIrisAuto = maxIrisAuto;
        }

        public void setMinExposureTime(double minExposureTime) {
            this.minExposureTime = minExposureTime;
        }

        public void setMinExposureTimeAuto(double minExposureTimeAuto) {
            this.minExposureTimeAuto = minExposureTimeAuto;
        }

        public void setMinGain(double minGain) {
            this.minGain = minGain;
        }

        public void setMinGainAuto(double minGainAuto) {
            this.minGainAuto = minGainAuto;
        }

        public void setMinIris(double minIris) {
            this.minIris = minIris;
        }

        public void setMinIrisAuto(double minIrisAuto) {
            this.minIrisAuto = minIrisAuto;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

    }
    /**
     * Auto-focus flag, default speed and near and far limits; the flag defaults to false and the
     * doubles to MINUNIT.
     */
    public static class  Focus{
         public boolean autoFocusMode ;
         public double defaultSpeed=MINUNIT,nearLimit=MINUNIT,farLimit=MINUNIT;

        /**
         * Returned unrounded, while the two limit getters below round through formatVel.
         */
        public double getDefaultSpeed() {
            return defaultSpeed;
        }

        public double getFarLimit() {
            return formatVel(farLimit);
        }

        public double getNearLimit() {
            return formatVel(nearLimit);
        }

        public boolean isAutoFocusMode() {
            return autoFocusMode;
        }

        @Override
        public String toString() {
            return "Focus{" +
                    "AutoFocusMode=" + autoFocusMode +
                    ", DefaultSpeed=" + defaultSpeed +
                    ", NearLimit=" + nearLimit +
                    ", FarLimit=" + farLimit +
                    '}';
        }

        public void setAutoFocusMode(boolean autoFocusMode) {
            this.autoFocusMode = autoFocusMode;
        }

        public void setDefaultSpeed(double defaultSpeed) {
            this.defaultSpeed = defaultSpeed;
        }

        public void setFarLimit(double farLimit) {
            this.farLimit = farLimit;
        }

        public void setNearLimit(double nearLimit) {
            this.nearLimit = nearLimit;
        }
    }



    @Override
    public String toString() {
        // Leaves out irCutFilterMode; nested objects print through their own toString, or as null
        // when unset.
        return "ImageSetting{" +
                "brightness=" + brightness +
                ", colorSaturation=" + colorSaturation +
                ", contrast=" + contrast +
                ", sharpness=" + sharpness +
                ", wideLevel=" + wideLevel +
                ", backlightLevel=" + backlightLevel +
                ", wideMode='" + wideMode + '\'' +
                ", backlightMode='" + backlightMode + '\'' +
                ", whiteBalance=" + whiteBalance +
                ", exposure=" + exposure +
                ", focus=" + focus +
                '}';
    }

    /**
     * The outer getters and setters pass each value through as is; nothing clamps it to a range.
     */
    public float getBacklightLevel() {
        return backlightLevel;
    }

    public String getBacklightMode() {
        return backlightMode;
    }

    public float getBrightness() {
        return brightness;
    }

    public float getColorSaturation() {
        return colorSaturation;
    }

    public float getContrast() {
        return contrast;
    }

    public Exposure getExposure() {
        return exposure;
    }

    public Focus getFocus() {
        return focus;
    }

    public String getIrCutFilterMode() {
        return irCutFilterMode;
    }

    public float getSharpness() {
        return sharpness;
    }

    public WhiteBalance getWhiteBalance() {
        return whiteBalance;
    }

    public float getWideLevel() {
        return wideLevel;
    }

    public String getWideMode() {
        return wideMode;
    }

    public void setBacklightLevel(float backlightLevel) {
        this.backlightLevel = backlightLevel;
    }

    public void setBacklightMode(String backlightMode) {
        this.backlightMode = backlightMode;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setColorSaturation(float colorSaturation) {
        this.colorSaturation = colorSaturation;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setExposure(Exposure exposure) {
        this.exposure = exposure;
    }

    public void setFocus(Focus focus) {
        this.focus = focus;
    }

    public void setIrCutFilterMode(String irCutFilterMode) {
        this.irCutFilterMode = irCutFilterMode;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public void setWideLevel(float wideLevel) {
        this.wideLevel = wideLevel;
    }

    public void setWideMode(String wideMode) {
        this.wideMode = wideMode;
    }
}
