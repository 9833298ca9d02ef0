/*
 * Carries one kind of focus movement as a type string plus speed and limit ranges and a velocity,
 * with plain accessors only; ImageOption keeps one instance each for its absolute, continuous and
 * relative focus fields.
 */
package com.pellatec.client_a.onvifBean;

public class FocusMove {
    public String type;//rel,abs,con
    /**
     * Each double starts at -11111111, the same value as ImageSetting.MINUNIT, and keeps it until
     * its setter runs; these getters return it unrounded, unlike the formatVel getters in
     * ImageSetting.
     */
    public double maxSpeed =-11111111;
    public double minSpeed =-11111111;
    public double maxLimit =-11111111;
    public double minLimit =-11111111;
    public double vel =-11111111;
/**
 * 聚焦
 * */
    public double getMaxLimit() {
        return maxLimit;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public double getMinLimit() {
        return minLimit;
    }

    public double getMinSpeed() {
        return minSpeed;
    }

    public String getType() {
        return type;
    }

    public double getVel() {
        return vel;
    }

    public void setMaxLimit(double maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMinLimit(double minLimit) {
        this.minLimit = minLimit;
    }

    public void setMinSpeed(double minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVel(double vel) {
        this.vel = vel;
    }
}
