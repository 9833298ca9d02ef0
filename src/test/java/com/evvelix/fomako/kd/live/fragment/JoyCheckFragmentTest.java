/*
 * Robolectric test that sends the same key callback to JoyCheckFragment before and after its start
 * button is tapped. The input log must stay empty until start is tapped and must then end with the
 * key's description.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ralvotec.sdk.db.bean.SerialKeyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoyCheckFragmentTest {

    @Test
    public void keysAreLoggedOnlyOnceTheLogIsStarted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JoyCheckFragment fragment = new JoyCheckFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SerialKeyBean key = new SerialKeyBean();
        key.setDes("Home");

        // The looper is idled after the callback, so anything the callback posts has run before
        // the empty log is checked.
        fragment.onCallback(1, "", key);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", fragment.binding.input.getText().toString());

        fragment.binding.starttv.performClick();
        fragment.onCallback(1, "", key);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the ending is checked, because the line starts with text the test does not fix.
        assertTrue(fragment.binding.input.getText().toString().endsWith(" receive: Home\n"));
    }
}
