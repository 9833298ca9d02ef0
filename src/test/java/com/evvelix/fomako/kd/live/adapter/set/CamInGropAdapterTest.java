/*
 * Builds the group editor's adapter over a list of two cameras and clicks row views taken from
 * getView. In add mode a tap on a row selects it. Out of add mode, the close icon removes a camera
 * only once the adapter's confirm dialog is accepted, and the removal shows in the list passed in.
 */
package com.evvelix.fomako.kd.live.adapter.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.CameraBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CamInGropAdapterTest {

    private static CameraBean camera(long id, String name) {
        CameraBean bean = new CameraBean();
        bean.set_id(id);
        bean.setName(name);
        return bean;
    }

    @Test
    public void theGroupEditorChecksInAddModeAndRemovesAfterConfirmation() {
        CameraBean first = camera(1, "Stage");
        CameraBean second = camera(2, "Hall");
        List<CameraBean> members = new ArrayList<>();
        members.add(first);
        members.add(second);
        // The themed context lets the row and dialog layouts resolve the app's theme attributes.
        CamInGropAdapter adapter = new CamInGropAdapter(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), members);

        adapter.setAddModel(true);
        adapter.getView(1, null, null).findViewById(R.id.camerainfo).performClick();
        assertTrue(second.isSelect());

        adapter.setAddModel(false);
        adapter.getView(0, null, null).findViewById(R.id.closeimg).performClick();
        // The close icon alone removes nothing; the row stays until the dialog is confirmed.
        assertEquals(2, adapter.getCount());
        View confirm = adapter.confirmDialog.findViewById(R.id.tv_dialog_privacy_positive);
        confirm.performClick();
        // The adapter removes from the list it was given, not from a copy.
        assertEquals(1, members.size());
        assertEquals(second, adapter.getItem(0));
    }
}
