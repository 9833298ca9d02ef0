/*
 * Plain mutable holder for a host, user, password and profile, with public fields plus matching
 * getters and setters; nothing validates the values.
 */
package com.pellatec.client_a.onvif;

public class OnvifCredentials {
    public String host;
    public String user;
    public String password;
    public String profile;

    public OnvifCredentials(String host, String user, String password, String profile) {
        this.host = host;
        this.user = user;
        this.password = password;
        this.profile = profile;
    }

    /**
     * Joins the four fields with commas as host, user, password, profile; a null field prints as
     * null, and a comma inside any value makes the result impossible to split back.
     */
    public String details(){
        String info = host + "," + user  + "," + password + "," + profile;
        return info;
    }

    public String getHost() {
        return host;
    }

    public String getPassword() {
        return password;
    }

    public String getProfile() {
        return profile;
    }

    public String getUser() {
        return user;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
