/*
 * Callback that receives an array of EditText fields through setGlobalCall.
 */
package com.evvelix.fomako.kd.live.interfaces;

import android.widget.EditText;

public interface KeyInputCall {
    void setGlobalCall(EditText[] editable);
}
