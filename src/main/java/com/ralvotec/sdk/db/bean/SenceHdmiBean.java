/*
 * Persists one video wall layout through ORMLite. Its cameras are held as an array of Gson
 * strings, because the in-memory cameraBeanList field has no column. JsonStrToList fills the list
 * from the array after a load. ListToJsonStrings must run before a save so the array reflects
 * edits to the list. The wall's dimensions, resolution and device settings are plain columns
 * beside the cameras.
 */
package com.ralvotec.sdk.db.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable(tableName = "WallHdmiBeanV1")
public class SenceHdmiBean implements Cloneable {

    /**
     * Not generated, so each row needs a distinct value set by the caller; otherwise the default 0
     * is used.
     */
    @DatabaseField(columnName = "_id", id = true)
    private long _id;
    @DatabaseField
    private String uid;
    @DatabaseField
    private String auther;// 创建者
    @DatabaseField
    private String info;// 备注
    @DatabaseField
    private String name;
    @DatabaseField
    private String resolution;
    @DatabaseField
    private int HZ;
    @DatabaseField
    private int outNumber;//视频输出口个数
    @DatabaseField
    private String specifications;
    @DatabaseField
    private String tvWallFormatNone;
    /**
     * Starts as an empty list, which JsonStrToList reads as not yet loaded.
     */
    private ArrayList<CameraBean> cameraBeanList = new ArrayList<>();
    /**
     * Each element is one CameraBean as Gson JSON; the array itself is stored as a serialized Java
     * object.
     */
    @DatabaseField(columnName = "CameraListJson",dataType = DataType.SERIALIZABLE)
    private String[] cameraBeanListJson;
    /**
     * Persisted as a column, so a selection survives a reload.
     */
    @DatabaseField
    private boolean isSelect = false;
    @DatabaseField
    private boolean isExportCamp ;
    @DatabaseField
    private int tvWallFormat;
    @DatabaseField
    private int tvWallResolutionWidth;
    @DatabaseField
    private int tvWallResolutionHeigth;
    @DatabaseField
    private int tvWallVideoInNum;
    @DatabaseField
    private int tvWallVideoOutNum;
    @DatabaseField
    private int tvWallRowNum;
    @DatabaseField
    private int tvWallColNum;
    @DatabaseField
    private int tvWallDeviceID;


    /**
     * Runs only while the list is empty, so calling it again after a load does nothing and never
     * duplicates cameras. For the same reason, changes to the array after that are ignored until
     * the list is emptied. Each decoded camera has play cleared and tag and flag set to 0, so
     * whatever values were saved for those three are dropped. Every decoded camera is also written
     * to the debug log.
     */
    public void JsonStrToList(){
        if(cameraBeanList.size()==0 && cameraBeanListJson!=null && cameraBeanListJson.length>0){
            cameraBeanList = new ArrayList<>();
            for (int i = 0; i < cameraBeanListJson.length; i++) {
                CameraBean cameraBean = GsonUtils.fromJson(cameraBeanListJson[i], CameraBean.class);
                cameraBean.setPlay(false);
                cameraBean.setTag(0);
                cameraBean.setFlag(0);
                cameraBeanList.add(cameraBean);
                LogUtils.d("JsonStrToList Camera "+GsonUtils.toJson(cameraBean));
            }
        }
    }
    /**
     * An empty list writes a zero-length array, so a cleared wall is saved as having no cameras; a
     * null list leaves the previous array in place.
     */
    public void ListToJsonStrings() {
        if (cameraBeanList!=null && cameraBeanList.size()>0) {
            cameraBeanListJson = new String[cameraBeanList.size()];
            for (int i = 0; i < cameraBeanList.size(); i++) {
                String jsonItem = GsonUtils.toJson(cameraBeanList.get(i));
                cameraBeanListJson[i] = jsonItem;
            }
        }else if(cameraBeanList != null){
            cameraBeanListJson = new String[0];
        }
    }

    /**
     * Object.clone copies fields only, so the clone shares the same cameraBeanList and
     * cameraBeanListJson with the original, and camera edits made through either are seen by both.
     * Because the class implements Cloneable, the catch branch and its null result are not
     * reached.
     */
    @Override
    public SenceHdmiBean clone() {
        SenceHdmiBean o = null;
        try {
            o = (SenceHdmiBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getAuther() {
        return auther;
    }

    public ArrayList<CameraBean> getCameraBeanList() {
        return cameraBeanList;
    }

    public String[] getCameraBeanListJson() {
        return cameraBeanListJson;
    }

    public int getHZ() {
        return HZ;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public int getOutNumber() {
        return outNumber;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSpecifications() {
        return specifications;
    }

    public int getTvWallColNum() {
        return tvWallColNum;
    }

    public int getTvWallDeviceID() {
        return tvWallDeviceID;
    }

    public int getTvWallFormat() {
        return tvWallFormat;
    }

    public String getTvWallFormatNone() {
        return tvWallFormatNone;
    }

    public int getTvWallResolutionHeigth() {
        return tvWallResolutionHeigth;
    }

    public int getTvWallResolutionWidth() {
        return tvWallResolutionWidth;
    }

    public int getTvWallRowNum() {
        return tvWallRowNum;
    }

    public int getTvWallVideoInNum() {
        return tvWallVideoInNum;
    }

    public int getTvWallVideoOutNum() {
        return tvWallVideoOutNum;
    }

    public String getUid() {
        return uid;
    }

    public long get_id() {
        return _id;
    }

    public boolean isExportCamp() {
        return isExportCamp;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    /**
     * Replaces the list without touching cameraBeanListJson, so ListToJsonStrings is still needed
     * before saving.
     */
    public void setCameraBeanList(ArrayList<CameraBean> cameraBeanList) {
        this.cameraBeanList = cameraBeanList;

    }

    /**
     * Does not refresh a list that already holds cameras, since JsonStrToList skips decoding in
     * that case.
     */
    public void setCameraBeanListJson(String[] list) {
        this.cameraBeanListJson = list;
    }

    public void setExportCamp(boolean exportCamp) {
        isExportCamp = exportCamp;
    }

    public void setHZ(int HZ) {
        this.HZ = HZ;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setOutNumber(int outNumber) {
        this.outNumber = outNumber;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setTvWallColNum(int tvWallColNum) {
        this.tvWallColNum = tvWallColNum;
    }

    public void setTvWallDeviceID(int tvWallDeviceID) {
        this.tvWallDeviceID = tvWallDeviceID;
    }

    public void setTvWallFormat(int tvWallFormat) {
        this.tvWallFormat = tvWallFormat;
    }

    public void setTvWallFormatNone(String tvWallFormatNone) {
        this.tvWallFormatNone = tvWallFormatNone;
    }

    public void setTvWallResolutionHeigth(int tvWallResolutionHeigth) {
        this.tvWallResolutionHeigth = tvWallResolutionHeigth;
    }

    public void setTvWallResolutionWidth(int tvWallResolutionWidth) {
        this.tvWallResolutionWidth = tvWallResolutionWidth;
    }

    public void setTvWallRowNum(int tvWallRowNum) {
        this.tvWallRowNum = tvWallRowNum;
    }

    public void setTvWallVideoInNum(int tvWallVideoInNum) {
        this.tvWallVideoInNum = tvWallVideoInNum;
    }

    public void setTvWallVideoOutNum(int tvWallVideoOutNum) {
        this.tvWallVideoOutNum = tvWallVideoOutNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

}
