/*
 * Maps one row of the ORMLite table "crash". Each field is bound to a column by its @DatabaseField
 * annotation, and ORMLite fills it through the implicit no-argument constructor.
 */
package com.ralvotec.sdk.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "crash")
public class CrashBean {

    /**
     * Primary key without generation, so a caller must set a unique value before inserting; a
     * repeated value collides with an existing row.
     */
    @DatabaseField(columnName = "_id", id = true)
    private Long _id;

    /**
     * Stored in column uuid, apart from the _id key; nothing here links the two values.
     */
    @DatabaseField(columnName = "uuid")
    private Long id;

    @DatabaseField(columnName = "key")
    private String key;

    @DatabaseField(columnName = "arg")
    private String arg;

    @DatabaseField(columnName = "vel")
    private String vel;

    /**
     * A primitive int, so a new bean stores 0 unless setStatus is called.
     */
    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "time")
    private Long time;

    public String getArg() {
        return arg;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public Long getTime() {
        return time;
    }

    public String getVel() {
        return vel;
    }

    public Long get_id() {
        return _id;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setVel(String vel) {
        this.vel = vel;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
