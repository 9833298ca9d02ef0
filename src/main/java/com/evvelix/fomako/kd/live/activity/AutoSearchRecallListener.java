/*
 * Answers the auto-search result list of the main screen: type 5 hands the fields of the opened
 * user-info dialog to the hardware keypad, type 1 (cameras added) reads the camera list again.
 */
package com.evvelix.fomako.kd.live.activity;

import com.evvelix.fomako.kd.live.interfaces.RecallApi;
import com.evvelix.fomako.kd.live.view.DialogAutoSearchResultList;

public final class AutoSearchRecallListener implements RecallApi {
    public final MainPTZActivity activity;
    public final DialogAutoSearchResultList dialog;

    public AutoSearchRecallListener(MainPTZActivity activity, DialogAutoSearchResultList dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void recallme(int type, String id) {
        if (type == 5) {
            activity.setGlobalCall(dialog.getEditTexts());
        } else if (type == 1) {
            activity.loadCameras(false);
        }
    }
}
