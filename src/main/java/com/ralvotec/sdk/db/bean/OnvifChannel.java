/*
 * Holds one video channel of a camera: profile token and index, stream URL strings, proxy strings,
 * and the fields u, p and px, linked to its camera through cameraId. It carries no persistence
 * annotations and does no work of its own. The constructor sets the camera and name and stamps Id
 * with the current time; every other field is filled through setters.
 */
package com.ralvotec.sdk.db.bean;

public class OnvifChannel {

    private int channel;  //♣通道
    private int m;    //♣模式：  固定的：0、云台：1、电子：2
    private int h;    //主机：主码流：0.辅码流：1.第三码流：2
    private long cameraId; //♣外键，和cameraId 是表cameras的主键_id
    private String ip;
    /**
     * An int that starts at 0, below the range in its comment, until setProfileIndex is called.
     */
    private int profileIndex; //profile_id, 1.2.3.4.5.....
    private String u;
    private String p;
    private String px;

    private String rstpSubUrl;
    private String rstpUrls;
    private String pxSub;//辅码流代理地址

    private String arg;//备用
    private String profileToken;

    private String name;
    private long Id;  //tab键 sql id

    /**
     * Starts at -1, which is neither of the two values its comment lists, so a new channel carries
     * no marker until setOpt is called.
     */
    private  int opt = -1; //1增,2删


    /**
     * False on creation; only setCalled changes it.
     */
    private boolean isCalled;

    /**
     * Id comes from System.currentTimeMillis(), so two channels built in the same millisecond get
     * the same Id; callers that need distinct ids must set them.
     */
    public OnvifChannel(long cameraId,  String name) {
        this.cameraId = cameraId;
        this.name = name;
        setId(System.currentTimeMillis());
    }

    public String getArg() {
        return arg;
    }

    public long getCameraId() {
        return cameraId;
    }

    public int getChannel() {
        return channel;
    }

    public int getH() {
        return h;
    }

    public long getId() {
        return Id;
    }

    public String getIp() {
        return ip;
    }

    public int getM() {
        return m;
    }

    public String getName() {
        return name;
    }

    public int getOpt() {
        return opt;
    }

    public String getP() {
        return p;
    }

    public int getProfileIndex() {
        return profileIndex;
    }

    public String getProfileToken() {
        return profileToken;
    }

    public String getPx() {
        return px;
    }

    public String getPxSub() {
        return pxSub;
    }

    public String getRstpSubUrl() {
        return rstpSubUrl;
    }

    public String getRstpUrls() {
        return rstpUrls;
    }

    public String getU() {
        return u;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    public void setCameraId(long cameraId) {
        this.cameraId = cameraId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setProfileIndex(int profileIndex) {
        this.profileIndex = profileIndex;
    }

    public void setProfileToken(String profileToken) {
        this.profileToken = profileToken;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setPxSub(String pxSub) {
        this.pxSub = pxSub;
    }

    public void setRstpSubUrl(String rstpSubUrl) {
        this.rstpSubUrl = rstpSubUrl;
    }

    public void setRstpUrls(String rstpUrls) {
        this.rstpUrls = rstpUrls;
    }

    public void setU(String u) {
        this.u = u;
    }


}
