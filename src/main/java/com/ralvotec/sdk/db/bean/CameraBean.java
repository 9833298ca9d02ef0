/*
 * Stores one camera's identity, connection settings and image parameters as an ORMLite row in
 * table CameraBeanV01, alongside runtime-only state that is never saved. Channel, preset and scene
 * lists are saved as JSON text columns and mirrored in in-memory lists. The getters parse that
 * JSON lazily on first use and cache the result, and the matching reset methods serialize the
 * current list back into its column, so a caller that edits a list must call the reset method
 * before saving the row. The deprecated loop methods step through the channel list and copy the
 * chosen channel's credentials and stream URLs onto this bean. A hash of the device identity
 * fields is computed lazily and kept in the md5 column.
 */
package com.ralvotec.sdk.db.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvotec.sdk.tool.Utils;

import java.util.ArrayList;
import java.util.List;

import me.dalbemex.devolay.NdiResourBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera基本信息表
 */

@DatabaseTable(tableName = "CameraBeanV01")
public class CameraBean implements Cloneable{
    /**
     * 设备基本信息
     */
    @DatabaseField(columnName = "_id", id = true)
    private Long _id = -1L;
    /**
     * userName
     */
    @DatabaseField(columnName = "user")
    private String user;
    // 相机ID
    @DatabaseField(columnName = "uid")
    private String uid;

    private long onvifuuid;
    /**
     * 别名
     */
    @DatabaseField(columnName = "alias")
    private String alias;

    /**
     * 名称
     */
    @DatabaseField(columnName = "name")
    private String name;

    /**
     * 固件
     */
    @DatabaseField(columnName = "arg")
    private String arg;
    @DatabaseField(columnName = "uvcArg")
    private String uvcArg;

    /**
     * 品牌
     */
    @DatabaseField(columnName = "auther")
    private String auther;

    /**
     * 序列号SN
     */
    @DatabaseField(columnName = "sn")
    private String sn;

    /**
     * 厂家域名
     */
    @DatabaseField(columnName = "domain")
    public String domain;

    /**
     * 硬件名称
     */
    @DatabaseField(columnName = "hardware")
    public String hardware;

    /**
     * 设备类型
     */
    @DatabaseField(columnName = "devicetype")
    private int deviceType;

    /**
     * 协议
     */
    @DatabaseField(columnName = "protocol")
    private String protocol;
    /**
     * Compared with name by isSoarIpc against the first two Constant.SR_NAME entries.
     */
    @DatabaseField
    private String brand;
    @DatabaseField
    private String resolution;
    @DatabaseField
    private String model;

    @DatabaseField(columnName = "apiHttpJson")
    private String apiHttpJson;

    /**
     * 是否在录像
     */
    private boolean isRecord;

    @DatabaseField
    private long getchTime;
    @DatabaseField
    private int groupid; //组id

    private String hdmiInfo;
    /**
     * JSON array of PresetBean objects; getPresetList reads it and resetPresetListJson rewrites
     * it.
     */
    @DatabaseField
    private String presetJson ;
    /**
     * JSON array of SceneBean objects; getSceneBeanList reads it and resetSceneBeanListJson
     * rewrites it.
     */
    @DatabaseField
    private String sceneJson ;
    @DatabaseField
    private String onvifJson ;

    @DatabaseField(columnName = "BG_Tuning")
    private int BG_Tuning;

    @DatabaseField(columnName = "RG_Tuning")
    private int RG_Tuning;
    private float brightness;

    @DatabaseField
    private int videoPortType;

    @DatabaseField
    private String UARTCom ;
    @DatabaseField
    private int UARTAddr ;
    @DatabaseField
    private int UARTRate ;
    /**
     * Still read by getNDIUrl: a value of zero or below, including the default 0, makes the NDI
     * address fall back to NdiResourBean's port.
     */
    @Deprecated
    @DatabaseField(columnName = "port")
    private int port ;
    @DatabaseField(columnName = "onvifPort")
    private int onvifPort ;
    private int item;

    /**
     * 密码
     */
    @DatabaseField(columnName = "password")
    private String password;

    /**
     * IPC:rstp://user:psw@ip:554/stream1
     */
    @DatabaseField(columnName = "rstpSubUrl")
    private String rstpSubUrl;

    /**
     * IPC:rstp://user:psw@ip:554/stream1
     */
    @DatabaseField(columnName = "rstpUrl")
    private String rstpUrl;

    /**
     * ;隔开 IPC: rstp://主;rstp://次  moble:http://
     * 废弃
     */
    @Deprecated
    @DatabaseField(columnName = "rstpUrls")
    private String rstpUrls;

    /**
     * host地址
     */
    @DatabaseField(columnName = "ip")
    private String ip ="";

    //状态
    @DatabaseField(columnName = "state")
    private int state;
    // 在线状态
    private int online;


    @DatabaseField(columnName = "isBacklight")
    private boolean isBacklight; // 逆光
    @DatabaseField(columnName = "isViscaSony")
    private boolean isViscaSony; // SONY 特有
    @DatabaseField(columnName = "viscaType")
    private int viscaType;
    @DatabaseField
    private boolean isBind;
    @DatabaseField(columnName = "streamType")
    private int streamType; //优先请求的流
    @DatabaseField(columnName = "whiteBalance")
    private int whiteBalance; //白平衡值

    /**
     * 是否选中
     */
    @DatabaseField(columnName = "isSelect")
    private boolean isSelect = false;

    /**
     * 预置点值
     */
    @DatabaseField(columnName = "curPresetId")
    private int curPresetId  = -1;
    /**
     * 场景ID值
     */
    @DatabaseField(columnName = "curSceneId")
    private int curSceneId = -1;

    /**
     * 变焦
     */
    private int zoom;
    /**
     * 聚焦
     */
    @DatabaseField(columnName = "focus")
    private int focus = -135;
    /**
     * 曝光
     */
    @DatabaseField(columnName = "exposure")
    private int exposure = -135;

    /**
     * 光圈
     */
    @DatabaseField(columnName = "iris")
    private double iris = -135;
    /**
     * 快门
     */
    @DatabaseField(columnName = "shutter")
    private double shutter = -135;

    /**
     * 数组索引
     */
    @DatabaseField
    private int index;
    /**
     * slot 槽位置
     */
    @DatabaseField
    private int slotID = -1;

    @DatabaseField
    private int tag = 0;//显示标识
    @DatabaseField
    private boolean isEnable = true;//可用
    @DatabaseField(columnName = "audio")
    private boolean audio = false;//有无音频true-有,false-无
    /**
     * Set by resetProtocol from the protocol string, but only when that protocol appears in one of
     * the two protocol lists in Constant.
     */
    @DatabaseField
    private boolean isUART = false;//是否是uart相機
    @DatabaseField
    private boolean isLoop = false;//相機是否关联循环任务


    /**
     * 24H 播放
     */
    private boolean is24H = false;

    private int pollTime;

    /**
     * Starts at -1, meaning no channel is selected; getCurChannel returns null while it is
     * negative, and getUid leaves it out of the generated id.
     */
    @DatabaseField
    private int channel = -1;
    /**
     * Persisted copy of onvifChannels as a JSON array of OnvifChannel objects; only
     * resetChannelsJson rewrites it from the list, so edits to the in-memory list are not saved
     * until that call.
     */
    @DatabaseField
    private String channelsJson; //获取并存 onvifChannels 的json给更新使用
    /**
     * Cache parsed from channelsJson by getOnvifChannels; not persisted.
     */
    private List<OnvifChannel> onvifChannels;

    /**
     * Position in onvifChannels used by the deprecated loop methods; a negative value means
     * looping is off, and autoNextLoop then returns -1.
     */
    private int curloop =-1;//循环索引


    /**
     * 是否在预览中
     */
    private boolean isPlay = false;

    /**
     * 是否正在暂停预览中
     */
    private boolean isPause = false;


    private boolean isHDMI = false;

    /**
     * ipc状态
     */
    private int flag = 0;


    /**
     * 是否正在局部预览中
     */
    private boolean isPreview = false;
    /**
     * Cache of the parsed sceneJson; callers edit these objects in place and then call
     * resetSceneBeanListJson to write the changes back to the column.
     */
    private List<SceneBean> sceneBeans = null; // 保存所有的画面信息，并且存入内存，直接修改点从内存中取出，直接操作内存中对象

    /**
     * 保存所有的預置位信息，并且存入内存，直接修改点从内存中取出，直接操作内存中对象
     */
    private List<PresetBean> presetBeans = null;

    /**
     * Shortens display strings: anything longer than 15 characters keeps its first 14 and gains
     * "..", so a 20-character name becomes 16 characters; null, empty and shorter strings pass
     * through unchanged.
     */
    private String subName15Len(String str) {
        if (!TextUtils.isEmpty(str) && str.length() > 15) {
            return str.substring(0, 14) + "..";
        } else {
            return str;
        }
    }

    /**
     * Picks the display label in order of preference: alias if non-empty, otherwise name,
     * otherwise hardware, each shortened; when alias and name are both empty, hardware is returned
     * even if it is null or empty.
     */
    public String getAliasOrName() {
        if (!TextUtils.isEmpty(alias)) {
            return subName15Len(alias);
        } else if (!TextUtils.isEmpty(name)) {
            return subName15Len(name);
        } else {
            return subName15Len(hardware);
        }
    }

    /**
     * Returns the shortened form, so code that needs the full hardware string reads the public
     * field; initMd5 also uses the field, not this getter.
     */
    public String getHardware() {
        return subName15Len(hardware);
    }



    /**
     * 自动设置下一个channel
     * if curloop<0  return -1
     *
     * @return 选中的index
     */
    @Deprecated
    public int autoNextLoop() {
        // Only advances while looping is on (curloop 0 or above); otherwise it returns -1 without
        // touching any field.
        if (curloop >= 0) {
            //集合数量
            int size = getSeqNumber();
            // Wraps around after the last channel: with 3 channels, curloop 1 becomes 2 and
            // curloop 2 becomes 0.
            if (size - 1 < curloop + 1) {
                curloop = 0;
            } else {
                curloop++;
            }
            // Delegates so that the newly chosen channel's credentials and URLs are copied onto
            // this bean and the chosen index is returned.
            return resetLoopIndex(curloop);
        } else return -1;
    }

    /**
     * 返回channel的index值
     *
     * @param index 在集合通道中的位置
     * @return -2 为空集合
     */
    @Deprecated
    public int resetLoopIndex(int index) {
        // Reading the size through getSeqNumber parses channelsJson on first use, so the list is
        // filled before get(index) below.
        int size = getSeqNumber();
        // -2 signals an empty channel list; curloop and the connection fields stay unchanged in
        // that case.
        if (size <= 0) return -2;
        // Indexes past the end clamp to the last channel: with 3 channels, index 5 becomes 2.
        if (index >= size) index = size - 1;

        // Recording the clamped index first lets a later autoNextLoop continue from this channel.
        this.curloop = index;
        // Overwrites this bean's user, password, main and sub stream URLs and ip with the
        // channel's values, so after this call the bean's connection fields describe the selected
        // channel.
        OnvifChannel channel = getOnvifChannels().get(index);
        setUser(channel.getU());
        setPassword(channel.getP());
        setRstpUrl(channel.getRstpUrls());
        setRstpSubUrl(channel.getRstpSubUrl());
        setIp(channel.getIp());

        return index;
    }

    /**
     * 获取当前循环到的channel对象
     */
    public OnvifChannel getCurChannel() {
        // Looks up by channel number, not list position: the first entry whose getChannel equals
        // this.channel is returned, and null comes back when channel is negative or no entry
        // matches.
        if(channel < 0) return null;
        List<OnvifChannel> urls = getOnvifChannels();
        if (channel >= 0) {
            if (urls != null && urls.size() > 0) {
                for (int i = 0; i < urls.size(); i++) {
                    if (urls.get(i).getChannel() == channel) {
                        return urls.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Because getOnvifChannels returns a list even when channelsJson is empty or unparsable, those
     * cases yield 0.
     */
    public int getSeqNumber() {
        return getOnvifChannels() != null ? getOnvifChannels().size() : 0;
    }

    /**
     * 返回ChannelList
     *
     * @return 解析出的集合，解析失败时为空集合
     */
    public List<OnvifChannel> getOnvifChannels() {
        // The cache is reused only while it holds at least one channel; an empty cache is rebuilt
        // from channelsJson on every call, so a JSON string set later is still picked up while the
        // list is empty.
        if (onvifChannels == null || onvifChannels.size() <= 0) {
            ArrayList<OnvifChannel> onvifChannels = new ArrayList<>();
            if (!TextUtils.isEmpty(this.channelsJson)) {
                // If parsing throws partway, the channels already read are kept and cached, so a
                // malformed string gives a partial or empty list rather than an exception to the
                // caller.
                try {
                    JSONArray array = new JSONArray(this.channelsJson);
                    OnvifChannel channel;
                    for (int i = 0; i < array.length(); i++) {
                        // Each element is turned back into text and parsed again with Gson, so the
                        // OnvifChannel field names must match the keys that resetChannelsJson
                        // writes.
                        channel = GsonUtils.fromJson(array.get(i).toString(), OnvifChannel.class);
                        onvifChannels.add(channel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.onvifChannels = onvifChannels;
            return onvifChannels;
        } else {
            return onvifChannels;
        }
    }


    /**
     * resetChannelsJson
     */
    public void resetChannelsJson(List<OnvifChannel> onvifChannels) {
        // A null argument keeps the current list and just re-serializes it, which is how in-place
        // edits to the list returned by getOnvifChannels reach channelsJson.
        if (onvifChannels != null) this.onvifChannels = onvifChannels;
        if (this.onvifChannels != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.onvifChannels.size(); i++) {
                try {
                    // Each channel goes through Gson to text and then into a JSONObject; an
                    // element whose text cannot be read as a JSONObject is logged and left out of
                    // the array.
                    jsonArray.put(new JSONObject(GsonUtils.toJson(this.onvifChannels.get(i))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only the field changes here; storing it still needs a separate database update of
            // this bean.
            this.channelsJson = jsonArray.toString();
        }
    }



    /**
     * Same lazy pattern as getOnvifChannels: a non-empty cache is returned as is, and otherwise
     * sceneJson is parsed, with an empty list cached when the JSON is empty or fails to parse.
     */
    public List<SceneBean> getSceneBeanList() {
        if (sceneBeans != null && sceneBeans.size() > 0) {
            return sceneBeans;
        }
        ArrayList<SceneBean> beanList = new ArrayList<>();
        SceneBean bean;
        if (!TextUtils.isEmpty(sceneJson)) {
            try {
                JSONArray array = new JSONArray(sceneJson);
                for (int i = 0; i < array.length(); i++) {
                    bean = GsonUtils.fromJson(array.get(i).toString(), SceneBean.class);
                    beanList.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The returned list is the cached field itself, so changes the caller makes to it are what
        // resetSceneBeanListJson(null) serializes.
        this.sceneBeans = beanList;
        return sceneBeans;
    }


    /**
     * Builds the preset cache from presetJson and keeps only entries that have a non-zero ID and a
     * non-empty name.
     */
    public List<PresetBean> getPresetList() {
        if (presetBeans != null && !presetBeans.isEmpty()) {
            return presetBeans;
        }
        ArrayList<PresetBean> beans = new ArrayList<>();
        PresetBean bean;
        if (!TextUtils.isEmpty(presetJson)) {
            try {
                JSONArray array = new JSONArray(presetJson);
                for (int i = 0; i < array.length(); i++) {

                    bean = GsonUtils.fromJson(array.get(i).toString(), PresetBean.class);
                    // An ID of 0 or a blank name drops the entry: a three-preset array where one
                    // has ID 0 and one has no name yields a list of one, and a later
                    // resetPresetListJson writes only that one back.
                    if (bean.getID() == 0) continue;
                    if (!TextUtils.isEmpty(bean.getName()))
                        beans.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.presetBeans = beans;

        return beans;
    }

    /**
     * 集合有变化时重新生成json字符串
     */
    public void resetPresetListJson(List<PresetBean> beans) {

        // Passing null re-serializes the cached list, so edits made in place to the list from
        // getPresetList are written to presetJson.
        if (beans != null) {
            this.presetBeans = beans;
        }
        if (this.presetBeans != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.presetBeans.size(); i++) {
                try {
                    jsonArray.put(new JSONObject(GsonUtils.toJson(this.presetBeans.get(i))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Goes through setPresetJson; the cached presetBeans stays the same object, so later
            // getPresetList calls return it without parsing again while it is non-empty.
            setPresetJson(jsonArray.toString());
        }
    }

    /**
     * 集合有变化时重新生成json字符串
     */
    public void resetSceneBeanListJson(List<SceneBean> list) {

        // A non-null list replaces the cache before serializing; null re-serializes the existing
        // cache.
        if (list != null) {
            this.sceneBeans = list;

        }
        if (this.sceneBeans != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.sceneBeans.size(); i++) {

                try {
                    jsonArray.put(new JSONObject(GsonUtils.toJson(this.sceneBeans.get(i))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            setSceneJson(jsonArray.toString());
        }
    }

    /**
     * 根据协议设置是否为UART相机
     */
    public void resetProtocol() {
        // With no protocol set, the UART flag keeps its current value.
        if (TextUtils.isEmpty(protocol)) {
            return;
        }
        // Network protocols are checked first, so a protocol listed in both Constant arrays counts
        // as non-UART; a protocol in neither list leaves isUART unchanged.
        for (String net : Constant.protocolNet) {
            if (net.equals(protocol)) {
                setUART(false);
                return;
            }
        }
        for (String uart : Constant.protocolUARTs) {
            if (uart.equals(protocol)) {
                setUART(true);
                return;
            }
        }
    }

    public String getUid() {
        // Falls back to a generated id when uid is empty, joining _id and channel as text: _id 5
        // with channel 2 gives "52", with channel -1 gives "5", and a new bean with the default
        // _id gives "-1".
        return TextUtils.isEmpty(uid) ? channel >= 0 ? _id + "" + channel : _id + "" : uid;
    }

    /**
     * Identity hash of the camera; once non-empty, initMd5 never recomputes it, so later changes
     * to the source fields do not change it unless setMd5 clears it first.
     */
    @DatabaseField(columnName = "md5")
    private String md5 ;

    public void initMd5() {
        if (!TextUtils.isEmpty(md5)) {
            return;
        }

        StringBuilder sb_md5 = new StringBuilder();
        // StringBuilder appends a null field as the text "null", so unset fields still contribute
        // a fixed piece to the hashed input.
        sb_md5.append(auther).append(sn).append(domain).append(hardware).append(protocol);
        // hard refers to the same builder as sb_md5, so appending to it extends the same text.
        StringBuilder hard = sb_md5;
        // When domain or hardware is empty, the ip is appended as well, so for such cameras the
        // hash depends on the current address.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(hardware)) {
            hard.append(ip);
        }
        // The result of Utils.EncoderByMd5 is stored as is; if it is empty, getMd5 calls initMd5
        // again on the next read.
        String encoderByMd5 = Utils.EncoderByMd5(hard.toString());
        this.md5 = encoderByMd5;
    }

    public String getMd5() {
        // Computes on first read, so a bean loaded with an empty md5 column gets its hash lazily.
        if (TextUtils.isEmpty(this.md5)) {
            initMd5();
        }
        return this.md5;
    }

    /**
     * Setting null or an empty string makes the next getMd5 recompute the hash from the current
     * fields.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 返回品牌相机(soar protocol)
     */
    public boolean isSoarIpc() {
        // && binds tighter than ||, so this is true when brand matches either of the first two
        // Constant.SR_NAME entries or when name does; an empty brand falls through to the name
        // check.
        return !TextUtils.isEmpty(brand) && (brand.equals(Constant.SR_NAME[0]) || brand.equals(Constant.SR_NAME[1]))
                || !TextUtils.isEmpty(name) && (name.equals(Constant.SR_NAME[0]) || name.equals(Constant.SR_NAME[1]));

    }

    /**
     * Builds an ip:port string for NDI: a stored port of zero or less uses
     * NdiResourBean.getNdiPort() instead, while a positive port such as 8000 is used as is.
     */
    public String getNDIUrl(){
        if(getPort() <= 0){
            return getIp() + ":" + NdiResourBean.getNdiPort();
        }else{
            return getIp() + ":" + getPort();
        }
    }

    /**
     * Shallow copy through Object.clone: primitives and string references are copied, but the
     * cached onvifChannels, presetBeans and sceneBeans lists are shared with the original, so
     * editing one copy's list changes the other's.
     */
    @Override
    public CameraBean clone()  {
        CameraBean cameraBean = null;
        try {
            // The class implements Cloneable, so super.clone succeeds and the null result is not
            // reached.
            cameraBean = (CameraBean)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cameraBean;
    }

    public void setVideoPortType(int videoPortType) {
        this.videoPortType = videoPortType;
    }

    public int getVideoPortType() {
        return videoPortType;
    }


    public void setBG_Tuning(int BG_Tuning) {
        this.BG_Tuning = BG_Tuning;
    }

    public int getBG_Tuning() {
        return BG_Tuning;
    }

    public void setRG_Tuning(int RG_Tuning) {
        this.RG_Tuning = RG_Tuning;
    }

    public int getRG_Tuning() {
        return RG_Tuning;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setRstpUrl(String rstpUrl) {
        this.rstpUrl = rstpUrl;
    }

    @Deprecated
    public void setRstpUrls(String rstpUrls) {
        this.rstpUrls = rstpUrls;
    }

    public void setRstpSubUrl(String rstpSubUrl) {
        this.rstpSubUrl = rstpSubUrl;
    }

    public String getRstpSubUrl() {
        return rstpSubUrl;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setGetchTime(long getchTime) {
        this.getchTime = getchTime;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public void setIris(double iris) {
        this.iris = iris;
    }

    public void setShutter(double shutter) {
        this.shutter = shutter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setUART(boolean UART) {
        isUART = UART;
    }

    public void setIs24H(boolean is24H) {
        this.is24H = is24H;
    }

    public void setItem(int item) {
        this.item = item;
    }

    /**
     * Replaces the cache only; channelsJson is not updated until resetChannelsJson runs, and
     * setting an empty list here makes getOnvifChannels parse channelsJson again.
     */
    public void setOnvifChannels(List<OnvifChannel> channelList){
        this.onvifChannels = channelList;
    }


    public void setPollTime(int pollTime) {
        this.pollTime = pollTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    public void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public boolean isPreview() {
        return isPreview;
    }


    public String getAuther() {
        return auther;
    }

    public long getGetchTime() {
        return getchTime;
    }

    public String getArg() {
        return arg;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDomain() {
        return domain;
    }

    public String getResolution() {
        return resolution;
    }

    public float getBrightness() {
        return brightness;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getAlias() {
        return alias;
    }

    public Long get_id() {
        return _id;
    }

    public String getRstpUrl() {
        return rstpUrl;
    }

    @Deprecated
    public String getRstpUrls() {
        return rstpUrls;
    }

    public int getChannel() {
        return channel;
    }

    public int getOnline() {
        return online;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getZoom() {
        return zoom;
    }

    public int getFocus() {
        return focus;
    }

    public int getExposure() {
        return exposure;
    }

    public double getIris() {
        return iris;
    }

    public double getShutter() {
        return shutter;
    }

    public int getIndex() {
        return index;
    }

    public int getSlotID() {
        return slotID;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isAudio() {
        return audio;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIs24H() {
        return is24H;
    }

    public int getItem() {
        return item;
    }

    public int getPollTime() {
        return pollTime;
    }

    public String getPassword() {
        return password;
    }

    public String getUser() {
        return user;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }

    public boolean isPause() {
        return isPause;
    }

    public String getHdmiInfo() {
        return hdmiInfo;
    }

    public void setHdmiInfo(String hdmiInfo) {
        this.hdmiInfo = hdmiInfo;
    }

    public boolean isHDMI() {
        return isHDMI;
    }

    public void setHDMI(boolean HDMI) {
        isHDMI = HDMI;
    }


    public boolean isUART() {
        return isUART;
    }

    public int getUARTAddr() {
        return UARTAddr;
    }

    public void setUARTAddr(int UARTAddr) {
        this.UARTAddr = UARTAddr;
    }

    public String getUARTCom() {
        return UARTCom;
    }

    public void setUARTCom(String UARTCom) {
        this.UARTCom = UARTCom;
    }

    public int getUARTRate() {
        return UARTRate;
    }

    public void setUARTRate(int UARTRate) {
        this.UARTRate = UARTRate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The deprecated field is still the port that getNDIUrl uses.
     */
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getCurPresetId() {
        return curPresetId;
    }

    public void setCurPresetId(int curPresetId) {
        this.curPresetId = curPresetId;
    }

    public int getCurSceneId() {
        return curSceneId;
    }

    public void setCurSceneId(int curSceneId) {
        this.curSceneId = curSceneId;
    }

    public String getPresetJson() {
        return presetJson;
    }

    /**
     * Leaves presetBeans alone; while that cache is non-empty, getPresetList keeps returning it
     * and ignores the new string.
     */
    public void setPresetJson(String presetJson) {
        this.presetJson = presetJson;
    }

    public String getSceneJson() {
        return sceneJson;
    }

    /**
     * Leaves sceneBeans alone; while that cache is non-empty, getSceneBeanList keeps returning it
     * and ignores the new string.
     */
    public void setSceneJson(String sceneJson) {
        this.sceneJson = sceneJson;
    }

    public String getOnvifJson() {
        return onvifJson;
    }

    public void setOnvifJson(String onvifJson) {
        this.onvifJson = onvifJson;
    }

    public int getOnvifPort() {
        return onvifPort;
    }

    public void setOnvifPort(int onvifPort) {
        this.onvifPort = onvifPort;
    }

    public long getOnvifuuid() {
        return onvifuuid;
    }

    public void setOnvifuuid(long onvifuuid) {
        this.onvifuuid = onvifuuid;
    }

    /**
     * There is no setter; curloop changes only through autoNextLoop and resetLoopIndex.
     */
    public int getCurloop() {
        return curloop;
    }

    public String getChannelsJson() {
        return channelsJson;
    }

    /**
     * Leaves onvifChannels alone; while that cache is non-empty, getOnvifChannels keeps returning
     * it and ignores the new string.
     */
    public void setChannelsJson(String channelsJson) {
        this.channelsJson = channelsJson;
    }



    public String getUvcArg() {
        return uvcArg;
    }

    public void setUvcArg(String uvcArg) {
        this.uvcArg = uvcArg;
    }

    public String getApiHttpJson() {
        return apiHttpJson;
    }

    public void setApiHttpJson(String apiHttpJson) {
        this.apiHttpJson = apiHttpJson;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * Does not update isUART; call resetProtocol afterwards to derive the flag from the new value.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    // 未设置时默认为2
    public int getStreamType() {
        // Negative values are treated like an unset value, so -1 also yields 2.
        return streamType <= 0 ? 2 : streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getWhiteBalance() {
        return whiteBalance;
    }

    public void setWhiteBalance(int whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public int getViscaType() {
        return viscaType;
    }

    public void setViscaType(int viscaType) {
        this.viscaType = viscaType;
    }

    public boolean isViscaSony() {
        return isViscaSony;
    }

    public void setViscaSony(boolean viscaSony) {
        isViscaSony = viscaSony;
    }

    public boolean isBacklight() {
        return isBacklight;
    }

    public void setBacklight(boolean backlight) {
        isBacklight = backlight;
    }


}
