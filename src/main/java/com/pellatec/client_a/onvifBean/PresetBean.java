/*
 * A plain holder for one preset: its token, display name and integer index. The fields are public
 * and also have matching getters and setters, and nothing here checks or derives any value.
 */
package com.pellatec.client_a.onvifBean;

public class PresetBean {
    public String token;
    public String name;
    public int index;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
