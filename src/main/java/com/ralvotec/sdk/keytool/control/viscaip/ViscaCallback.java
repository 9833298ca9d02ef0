/*
 * Single-method callback that hands a list of ViscaInfo entries to its implementer.
 */
package com.ralvotec.sdk.keytool.control.viscaip;

import com.ralvotec.sdk.db.bean.ViscaInfo;

import java.util.List;


public interface ViscaCallback {

    void searchVisca(List<ViscaInfo> viscaInfoList);
}
