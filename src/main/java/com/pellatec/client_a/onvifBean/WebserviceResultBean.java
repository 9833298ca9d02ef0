/*
 * Carries the outcome of one web service call as three strings: the raw XML data, a result value
 * and a remark. It only stores and returns them.
 */
package com.pellatec.client_a.onvifBean;

public class WebserviceResultBean {
    public String xmlData;
    public String remark;
    public String result;

    public String getRemark() {
        return remark;
    }

    public String getResult() {
        return result;
    }

    public String getXmlData() {
        return xmlData;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setXmlData(String xmlData) {
        this.xmlData = xmlData;
    }
}
