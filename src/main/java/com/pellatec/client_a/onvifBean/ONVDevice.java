/*
 * Holds one camera's or recorder's connection state: the login name and password, the addresses of
 * its service endpoints, identity details, PTZ speed values, presets, image settings and a list of
 * media profiles. The profiles list is created once and kept for the object's life: addProfile
 * appends to it and addProfiles replaces its contents in place. curChannel is an index into that
 * list, and the two token getters read the selected profile through it. clone gives a shallow
 * copy, so the copy and the original share profiles and every other object field.
 */
package com.pellatec.client_a.onvifBean;

import android.text.TextUtils;

import com.pellatec.client_a.util.LogClientUtils;

import java.util.ArrayList;

public class ONVDevice implements Cloneable {
    /**
     * isNVR_Tiandy compares type against this constant with equals, so the match is exact and
     * case-sensitive.
     */
    public final static String DeviceType_NVR_Tiandy = "Network_Video_Storage";
    /**
     * These are the values for protocol, which defaults to Protocol_Onvif (0); this class only
     * stores the value and returns it.
     */
    public static final int Protocol_Onvif = 0;
    public static final int Protocol_ViscaIp = 1;
    public static final int Protocol_NDI = 2;
    public static final int Protocol_PelcoD = 3;
    public static final int Protocol_PelcoP = 4;
    public static final int Protocol_ViscaCom = 5;
    //user info
    public String userName;
    public String psw;

    public String ipAddress;
    public String serviceUrl;
    public String uuid;
    //System Info
    public String firmwareVersion;
    public String manufacturer;
    public String serialNumber;
    public String name;
    public String model;
    public int port;
    public String type;
    /**
     * This is an index into profiles. The token getters reset a negative value to 0, but
     * setCurChannel stores any value unchanged.
     */
    public int curChannel = 0;
    public int protocol = Protocol_Onvif;
    public ImageSetting imageSetting;
    public ImageOption imageOption;
    public int speedlevel = 0;
    public int speedZ;
    public int speedPT;
    public int speedY;
    public NetworkInterface networkInterface;
    public ArrayList<PresetBean> presetBeanList;
    public ArrayList<PresetTourBean> presetTourBeans;
    /**
     * This defaults to true, and this class only stores the value and returns it.
     */
    public boolean digestAuth = true;
    //Media info
    public String mediaUrl;
    public String ptzUrl;
    public String imageUrl;
    public String eventUrl;
    public String analyticsUrl;
    /**
     * The field is final, so the reference never changes: addProfiles refills this same list, and
     * every clone shares it.
     */
    public final ArrayList<MediaProfile> profiles = new ArrayList<>();

    /**
     * The login defaults to user "admin" with an empty password.
     */
    public ONVDevice() {
        this("admin", "");
    }

    public ONVDevice(String userName, String psw) {
        this.userName = userName;
        this.psw = psw;
    }

    public void addProfile(MediaProfile profile) {
        profiles.add(profile);
    }

    /**
     * The list is cleared before copying. Passing the list from getProfiles() therefore leaves it
     * empty. A null argument throws NullPointerException after the old profiles are already gone.
     */
    public void addProfiles(ArrayList<MediaProfile> profiles) {
        this.profiles.clear();
        this.profiles.addAll(profiles);
    }

    /**
     * Example: with two profiles, curChannel -1 is written back as 0 and the first profile's token
     * is returned, while curChannel 2 gives an empty string. Because of that write-back, the call
     * can change state. A profile whose token is null returns null, not an empty string.
     */
    public String getCurProfileToken() {
        if (curChannel < 0) {
            curChannel = 0;
        }
        if (getProfiles() == null || getProfiles().size() <= curChannel) {
            return "";
        }
        return getProfiles().get(curChannel).getToken();
    }

    /**
     * This uses the same clamping and range check as getCurProfileToken, and also returns an empty
     * string when the selected profile has no video source.
     */
    public String getCurVideoSourceToken() {
        if (curChannel < 0) {
            curChannel = 0;
        }
        if (getProfiles() == null || getProfiles().size() <= curChannel || getProfiles().get(curChannel).getVideSource() == null) {
            return "";
        }
        return getProfiles().get(curChannel).getVideSource().getVideoSourceToken();
    }

    /**
     * The fields are printed in a fixed order, and presets, image data, speeds, protocol and
     * profiles are left out.
     */
    @Override
    public String toString() {
        return "Device{" +
                "userName='" + userName + '\'' +
                ", psw='" + psw + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                ", uuid='" + uuid + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", name='" + name + '\'' +
                ", modle='" + model + '\'' +
                ", port=" + port +
                ", type='" + type + '\'' +
                ", curChannel=" + curChannel +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", ptzUrl='" + ptzUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", eventUrl='" + eventUrl + '\'' +
                ", analyticsUrl='" + analyticsUrl + '\'' +
                '}';
    }

    /**
     * Object.clone copies the primitives, but profiles, presetBeanList, presetTourBeans,
     * imageSetting, imageOption and networkInterface still refer to the original's objects.
     * Because the class implements Cloneable, the catch branch is not reached in practice; if it
     * were, null would be returned.
     */
    @Override
    public ONVDevice clone() {
        ONVDevice o = null;
        try {
            o = (ONVDevice) super.clone();
        } catch (CloneNotSupportedException e) {
            LogClientUtils.printErro(e);
        }
        return o;
    }

    /**
     * TextUtils.isEmpty catches a null or empty type before the equals comparison runs.
     */
    public boolean isNVR_Tiandy() {
        return !TextUtils.isEmpty(type) && getType().equals(DeviceType_NVR_Tiandy);
    }

    public String getAnalyticsUrl() {
        return analyticsUrl;
    }

    public int getCurChannel() {
        return curChannel;
    }

    /**
     * There is no range check here; out-of-range values are handled only when the token getters
     * run.
     */
    public void setCurChannel(int curChannel) {
        this.curChannel = curChannel;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public ImageOption getImageOption() {
        return imageOption;
    }

    public void setImageOption(ImageOption imageOption) {
        this.imageOption = imageOption;
    }

    public ImageSetting getImageSetting() {
        return imageSetting;
    }

    public void setImageSetting(ImageSetting imageSetting) {
        this.imageSetting = imageSetting;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getModle() {
        return model;
    }

    public String getName() {
        return name;
    }

    public NetworkInterface getNetworkInterface() {
        return networkInterface;
    }

    public int getPort() {
        return port;
    }

    public ArrayList<PresetBean> getPresetBeanList() {
        return presetBeanList;
    }

    public ArrayList<PresetTourBean> getPresetTourBeans() {
        return presetTourBeans;
    }

    public ArrayList<MediaProfile> getProfiles() {
        return profiles;
    }

    public int getProtocol() {
        return protocol;
    }

    public String getPsw() {
        return psw;
    }

    public String getPtzUrl() {
        return ptzUrl;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public int getSpeedPT() {
        return speedPT;
    }

    public int getSpeedY() {
        return speedY;
    }

    public int getSpeedZ() {
        return speedZ;
    }

    public int getSpeedlevel() {
        return speedlevel;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isDigestAuth() {
        return digestAuth;
    }

    public void setAnalyticsUrl(String analyticsUrl) {
        this.analyticsUrl = analyticsUrl;
    }

    public void setDigestAuth(boolean digestAuth) {
        this.digestAuth = digestAuth;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setModle(String modle) {
        this.model = modle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkInterface(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPresetBeanList(ArrayList<PresetBean> presetBeanList) {
        this.presetBeanList = presetBeanList;
    }

    public void setPresetTourBeans(ArrayList<PresetTourBean> presetTourBeans) {
        this.presetTourBeans = presetTourBeans;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public void setPtzUrl(String ptzUrl) {
        this.ptzUrl = ptzUrl;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setSpeedPT(int speedPT) {
        this.speedPT = speedPT;
    }

    public void setSpeedY(int speedY) {
        this.speedY = speedY;
    }

    public void setSpeedZ(int speedZ) {
        this.speedZ = speedZ;
    }

    public void setSpeedlevel(int speedlevel) {
        this.speedlevel = speedlevel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
