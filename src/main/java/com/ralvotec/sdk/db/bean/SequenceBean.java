/*
 * Persists one sequence with the same layout and methods as RecordPlanBean, but in the table
 * SequenceBeanV1, so the two kinds of rows are kept apart. Its SequenceItem entries live in two
 * places. ResJsonList is the stored array of JSON strings; sequenceItemList is an in-memory list
 * without a column. Reading goes from array to list through getSequenceListFromJson. Writing goes
 * from list to array through restSequenceJsonList, which must be called before saving.
 */
package com.ralvotec.sdk.db.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "SequenceBeanV1")
public class SequenceBean {

    /**
     * Primary key chosen by the caller rather than generated; -1 means not yet assigned.
     */
    @DatabaseField(columnName = "_id", id = true)
    private Long _id=-1L;
    @DatabaseField
    private String name;// 计划名称
    @DatabaseField
    private String uid;
    @DatabaseField
    private boolean enabled;//是否生效
    @DatabaseField
    private String auther;// 创建者
    @DatabaseField
    private String info;// 备注
    @DatabaseField(columnName = "streamType")
    private int streamType;
    @DatabaseField
    private int pollTime;
    @DatabaseField
    private boolean is24Hour = false;
    /**
     * The SERIALIZABLE column type stores the Java array itself; its elements come from
     * makeSequenceToStr.
     */
    @DatabaseField(columnName = "resJsonList", dataType = DataType.SERIALIZABLE)
    private String[] ResJsonList;//json 后的计划项集
    private List<SequenceItem> sequenceItemList;


    /**
     * Gson output is parsed again into a JSONObject, which fails unless it is an object. For a
     * null item Gson writes "null"; the JSONException is caught and "" is returned for that
     * element.
     */
    private String makeSequenceToStr(SequenceItem item){
        try {
            Object json = GsonUtils.toJson(item);
            JSONObject jsonObject = new JSONObject(json.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the cached list whenever it has at least one item, without looking at ResJsonList.
     * Otherwise it rebuilds the list from scratch, skipping empty strings and elements Gson cannot
     * parse, so two stored strings with one blank give a one-item list. If neither form exists,
     * the result is null.
     */
    public List<SequenceItem> getSequenceListFromJson() {
        if (sequenceItemList != null && sequenceItemList.size() > 0)
            return sequenceItemList;
        if (ResJsonList != null) {
            sequenceItemList = new ArrayList<SequenceItem>();
            for (int i = 0; i < ResJsonList.length; i++) {
                try {
                    String CameraBean_str = ResJsonList[i];
                    if (!TextUtils.isEmpty(CameraBean_str)) {
                        SequenceItem bean = GsonUtils.fromJson(CameraBean_str,SequenceItem.class);
                        sequenceItemList.add(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sequenceItemList;
    }

    /**
     * The array length always equals the list size at call time, including elements that came out
     * as "". When the list is null, the stored array is left as it was.
     */
    public void restSequenceJsonList(){
        if(sequenceItemList != null){
            ResJsonList = new String[sequenceItemList.size()];
            for(int i=0;i<sequenceItemList.size();i++){
                ResJsonList[i] = makeSequenceToStr(sequenceItemList.get(i));
            }
        }
    }

    public int getPollTime() {
        return pollTime;
    }

    public String getAuther() {
        return auther;
    }

    public String getInfo() {
        return info;
    }

    public int getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    /**
     * Raw field access; unlike getSequenceListFromJson, it never decodes the array.
     */
    public List<SequenceItem> getSequenceItemList() {
        return sequenceItemList;
    }

    public int getStreamType() {
        return streamType;
    }
    public String[] getResJsonList() {
        return ResJsonList;
    }

    public String getUid() {
        return uid;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isEnabled() {
        return enabled;
    }
    public boolean isIs24Hour() {
        return is24Hour;
    }

    public Long get_id() {
        return _id;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInfo(String info) {
        this.info = info;
    }
    public void setIs24Hour(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setPollTime(int pollTime) {
        this.pollTime = pollTime;
    }

    public void setResJsonList(String[] resJsonList) {
        ResJsonList = resJsonList;
    }

    public void setSequenceItemList(List<SequenceItem> sequenceItemList) {
        this.sequenceItemList = sequenceItemList;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }


    /**
     * No column, so item and isEdit are 0 and false after every load.
     */
    private int item;// 计划类别
    private boolean isEdit;
}
