/*
 * Generic click callback passing the clicked view, its item and position.
 */
package com.evvelix.fomako.kd.live.interfaces;

import android.view.View;

public interface ItemClick<T> {
    void onClicked(View view,T t,int position);
}
