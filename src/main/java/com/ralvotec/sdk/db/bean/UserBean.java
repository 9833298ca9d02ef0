/*
 * Maps one row of the ORMLite table "user": a login account with its password, display name and
 * the time it was saved. UserDao keys rows by account and keeps the stored _id on update.
 */
package com.ralvotec.sdk.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user")
public class UserBean {

    @DatabaseField(columnName = "_id", id = true)
    private Long _id;

    @DatabaseField(columnName = "account")
    private String account;

    @DatabaseField(columnName = "password")
    private String password;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "time")
    private long time;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
