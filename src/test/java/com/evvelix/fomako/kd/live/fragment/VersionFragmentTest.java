/*
 * Robolectric test that opens SystemSettingActivity's version page and checks the software info
 * text against a fixed version string, starting with a fresh database.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvelix.fomako.kd.live.activity.SystemSettingActivity;
import com.ralvotec.sdk.db.OrmTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionFragmentTest {

    @Test
    public void theVersionPageShowsTheManifestsVersion() {
        OrmTool.instance = null;
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        activity.clickVersion(null);
        // Idling after clickVersion lets the fragment attach before its binding is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1.0(261116)", activity.versionFragment.binding.softwareInfo.getText().toString());
    }
}
