/*
 * Maps one row of the ORMLite table RecordFileV1, which describes a recorded video file: camera IP
 * and name, file path, format code, thumbnail path, quality type, time and status. The CameraBean
 * constructor stamps the key and uuid with the current time and copies the camera's address and
 * display name. setPath then derives the format code from the file ending. ORMLite uses the empty
 * constructor when it loads rows.
 */
package com.ralvotec.sdk.db.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 录制文件信息数据库
 **/

@DatabaseTable(tableName = "RecordFileV1")
public class RecordFileBean {

    /**
     * Needed by ORMLite, which creates a bean through this constructor and then sets the annotated
     * fields.
     */
    public RecordFileBean() {
    }

    /**
     * Primary key with no generation; the CameraBean constructor sets it from the clock.
     */
    @DatabaseField(columnName = "_id", id = true)
    private Long _id;

    @DatabaseField(columnName = "uuid")
    private Long id;

    @DatabaseField(columnName = "cameraIp")
    private String cameraIp;

    @DatabaseField(columnName = "cameraName")
    private String cameraName;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "path")
    private String path;

    @DatabaseField(columnName = "format")
    private String format;

    @DatabaseField(columnName = "thumpath")
    private String thumpath;

    @DatabaseField(columnName = "type")
    private int type; // 0 -标清  1-高清 2- 4k

    @DatabaseField(columnName = "time")
    private Long time;

    /**
     * A primitive int, so a new record has status 0 until setStatus is called.
     */
    @DatabaseField(columnName = "status")
    private int status; // 0 -正常 -1删除

    @DatabaseField(columnName = "arg")
    private String arg;//备用

    /**
     * Stores the path first, then sets format from its ending: "a.mp4" gives "1", "a.h264" gives
     * "2" and "a.h265" gives "3". Matching is case-sensitive, so "A.MP4" and other endings leave
     * format unchanged, as does a null or empty path.
     */
    public void setPath(String filepath) {
        this.path = filepath;
        if (TextUtils.isEmpty(filepath)) return;
        if (filepath.endsWith("mp4")) {
            format = "1";
        } else if (filepath.endsWith("h264")) {
            format = "2";
        } else if (filepath.endsWith("h265")) {
            format = "3";
        }
    }

    /**
     * Sets _id first, then copies it into uuid, so the two are equal. time reads the clock again
     * and can be a millisecond later. Two records made in the same millisecond get the same key,
     * and a null camera throws NullPointerException.
     */
    public RecordFileBean(CameraBean cameraBean) {
        set_id(System.currentTimeMillis());
        setId(get_id());
        setCameraIp(cameraBean.getIp());
        setCameraName(cameraBean.getAliasOrName());
        setTime(System.currentTimeMillis());
    }




    public String getArg() {
        return arg;
    }

    public String getCameraIp() {
        return cameraIp;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getFormat() {
        return format;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public String getThumpath() {
        return thumpath;
    }

    public Long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setCameraIp(String cameraIp) {
        this.cameraIp = cameraIp;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumpath(String thumpath) {
        this.thumpath = thumpath;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
