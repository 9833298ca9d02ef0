/*
 * Holds four strings for one token: user name, nonce, encoded password and creation time. The
 * fields are public, so the getters and setters do the same as direct field access, and nothing
 * here computes or checks a value.
 */
package com.pellatec.client_a.onvifBean;

/**
 * aim    :ws-usernametoken ,临时存储相关信息
 */
public class Digest {
    public  String userName;
    public  String nonce;
    public  String encodePsw;
    public  String createdTime;

    /**
     * Prints every field, encodePsw included, each wrapped in single quotes; a field that is still
     * null prints as 'null'.
     */
    @Override
    public String toString() {
        return "Digest{" +
                "userName='" + userName + '\'' +
                ", nonce='" + nonce + '\'' +
                ", encodePsw='" + encodePsw + '\'' +
                ", createdTime='" + createdTime + '\'' +
                '}';
    }

    public  String getCreatedTime() {
        return createdTime;
    }

    public  String getEncodePsw() {
        return encodePsw;
    }

    public  String getNonce() {
        return nonce;
    }

    public  String getUserName() {
        return userName;
    }

    public  void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public  void setEncodePsw(String encodePsw) {
        this.encodePsw = encodePsw;
    }

    public  void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public  void setUserName(String userName) {
        this.userName = userName;
    }
}
