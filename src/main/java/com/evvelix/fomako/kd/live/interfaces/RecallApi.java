/*
 * Callback taking an integer type and a string id through recallme.
 */
package com.evvelix.fomako.kd.live.interfaces;

public interface RecallApi {

    void recallme(int type,String id);
    }
