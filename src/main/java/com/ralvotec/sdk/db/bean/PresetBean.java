/*
 * Holds one camera preset: numeric ID, name, token, time stamp, home and called flags, and an opt
 * marker. initFromOnvif fills it from an ONVIF client preset. clone gives a shallow copy, which is
 * independent because every field is a primitive or an immutable String.
 */
package com.ralvotec.sdk.db.bean;

public class PresetBean implements Cloneable{
    public PresetBean() {
    }

    /**
     * -1 marks a preset that has not yet been given an index.
     */
    private int ID = -1;
    private String name;
    private long time;
    private boolean isHome = false;
    private boolean isCalled;
    private int opt = -1; //1增,2删


    private String orgJson;
    private String token;

    /**
     * Copies name, index and token from the client bean and stamps time with the current
     * millisecond. isHome, isCalled, opt and orgJson keep their values, and a null bean throws
     * NullPointerException.
     */
    public void initFromOnvif(com.pellatec.client_a.onvifBean.PresetBean bean) {
        setName(bean.getName());
        setID(bean.getIndex());
        setToken(bean.getToken());
        setTime(System.currentTimeMillis());
    }

    @Override
    public PresetBean clone() {
        PresetBean clone = null;
        try {
            clone = (PresetBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public int getID() {
        return ID;
    }


    public String getName() {
        return name;
    }

    public int getOpt() {
        return opt;
    }

    public String getOrgJson() {
        return orgJson;
    }

    public long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setOrgJson(String orgJson) {
        this.orgJson = orgJson;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
