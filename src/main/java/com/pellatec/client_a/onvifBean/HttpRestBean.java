/*
 * Holds one HTTP result as a status code, message, error text, argument and URL, plus named status
 * constants that code can be compared against.
 */
package com.pellatec.client_a.onvifBean;

public class HttpRestBean {
    /**
     * 400, 401, 403, 200 and 500 are standard HTTP statuses; HttpIOError, 513, is not one of them.
     */
    public static final int HttpCodeForbidden = 403;
    public static final int HttpCodeUnauthorized = 401;
    public static final int HttpCodeBad = 400;
    public static final int HttpCodeOK = 200;
    public static final int HttpCodeSError = 500;
    public static final int HttpIOError = 513;

    /**
     * A plain int that defaults to 0, which equals none of the constants above until setCode or a
     * direct assignment gives it a value.
     */
    public int code;
    public String msg;
    public String erro;
    public String arg;
    public String murl;

    public String getArg() {
        return arg;
    }

    public int getCode() {
        return code;
    }

    public String getErro() {
        return erro;
    }

    public String getMsg() {
        return msg;
    }

    public String getMurl() {
        return murl;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMurl(String murl) {
        this.murl = murl;
    }
}
