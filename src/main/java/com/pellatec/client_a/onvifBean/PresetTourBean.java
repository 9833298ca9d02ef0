/*
 * A plain holder for one preset tour: its token, name, index, a state string and an autoStart
 * flag. The fields are public, so callers can bypass the setters, and no value is validated or
 * derived.
 */
package com.pellatec.client_a.onvifBean;

public class PresetTourBean {

    public boolean autoStart;

    public String state;
    public String name;
    public String token;
    public int index;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameter named modle is stored into state.
     */
    public void setState(String modle) {
        this.state = modle;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
