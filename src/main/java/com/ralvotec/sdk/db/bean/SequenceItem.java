/*
 * Describes one entry of a sequence or plan: a camera, its stream URLs and preset, and a start
 * time kept as separate hour and minute ints. The beans store it as Gson JSON, so field names are
 * the JSON keys. Renaming a field makes stored entries lose that value when decoded. The time
 * methods convert between the two ints and "HH:mm" or "HH:mm:ss" text.
 */
package com.ralvotec.sdk.db.bean;

public class SequenceItem {

    private String cameraName;
    private String u;
    private String p;
    private String ip;
    private int hour;
    private int minute;
    private boolean is24Hour = false;
    private long cameraIds;
    private String rstpUrl;
    private String rstpSubUrl;
    private boolean isCheck;
    private String presetName;
    private int channels;
    /**
     * Public as well as having accessors; Gson reads and writes it like the private fields.
     */
    public int pollTime;
    private int preset;
    /**
     * Defaults to -1, which a decoded entry keeps when its JSON has no uid key.
     */
    private Long uid = -1L;


    /**
     * Adds a zero seconds field; for example, hour 9 and minute 5 give "09:05:00".
     */
    public  String getJniStartTime() {
        return getStartTime()+":00";
    }
    /**
     * Pads only values below 10, so 9 and 5 give "09:05" while 14 and 30 give "14:30".
     */
    public  String getStartTime() {
        String hours = hour + "";
        if (hour < 10) {
            hours = "0" + hour;
        }
        String minutes = minute + "";
        if (minute < 10) {
            minutes = "0" + minute;
        }
        return hours + ":" + minutes;
    }
    /**
     * Takes the first part as the hour and the second as the minute, ignoring any further parts,
     * so "14:30:00" sets 14 and 30. A part that is not a number is logged, and that field keeps
     * its old value; "7" alone changes only the hour.
     */
    public void setJniStartTime(String time) {
        String[] timeArr = time.split(":");
        for (int i = 0; i < timeArr.length; i++) {
            try {
                if (i == 0)
                    this.hour = Integer.parseInt(timeArr[i]);
                else if (i == 1)
                    this.minute = Integer.parseInt(timeArr[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }



    public long getCameraIds() {
        return cameraIds;
    }

    public String getCameraName() {
        return cameraName;
    }

    public int getChannels() {
        return channels;
    }

    public int getHour() {
        return hour;
    }

    public String getIp() {
        return ip;
    }

    public int getMinute() {
        return minute;
    }

    public String getP() {
        return p;
    }

    public int getPollTime() {
        return pollTime;
    }

    public int getPreset() {
        return preset;
    }

    public String getPresetName() {
        return presetName;
    }

    public String getRstpSubUrl() {
        return rstpSubUrl;
    }

    public String getRstpUrl() {
        return rstpUrl;
    }

    public String getU() {
        return u;
    }

    public Long getUid() {
        return uid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isIs24Hour() {
        return is24Hour;
    }

    public void setCameraIds(long cameraIds) {
        this.cameraIds = cameraIds;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIs24Hour(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPollTime(int pollTime) {
        this.pollTime = pollTime;
    }

    public void setPreset(int preset) {
        this.preset = preset;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setRstpSubUrl(String rstpSubUrl) {
        this.rstpSubUrl = rstpSubUrl;
    }

    public void setRstpUrl(String rstpUrl) {
        this.rstpUrl = rstpUrl;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
