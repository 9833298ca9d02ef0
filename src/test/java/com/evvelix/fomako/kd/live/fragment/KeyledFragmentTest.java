/*
 * Robolectric tests for KeyledFragment. One picks a LED colour, saves it, and opens a new fragment
 * to see the choice shown again; the other checks the ranges of the brightness and EK bars. open()
 * uses replace, so a second call swaps a fresh fragment into the same container.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.OrmTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyledFragmentTest {

    private static KeyledFragment open(FragmentActivity activity) {
        KeyledFragment fragment = new KeyledFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theChosenKeyLightColourIsSavedAndShownAgain() throws Exception {
        OrmTool.instance = null;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KeyledFragment fragment = open(activity);

        fragment.binding.ledRed.performClick();
        // The colour is taken once its commands have gone out on the command thread.
        fragment.commandExecutor.submit(() -> { }).get();
        fragment.binding.savebt.performClick();

        // A newly created fragment must show the saved colour, so the old fragment's views play no
        // part.
        assertEquals(R.id.led_red, open(activity).binding.ledRadioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void theBrightnessAndEkBacklightBarsBothShowWithTheirRanges() {
        OrmTool.instance = null;
        KeyledFragment fragment = open(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Idling runs pending main-thread work before the widths are read; a width of 0 would mean
        // the bar is not laid out.
        shadowOf(Looper.getMainLooper()).idle();

        SeekBar brightness = fragment.binding.ledseekBar;
        SeekBar ek = fragment.binding.ekseekBar;
        assertTrue(brightness.getWidth() > 0 && ek.getWidth() > 0);
        // Brightness runs from 0 to 100 and EK from 1 to 10; ProgressBar.getMin needs API 26 or
        // later.
        assertEquals(0, brightness.getMin());
        assertEquals(100, brightness.getMax());
        assertEquals(1, ek.getMin());
        assertEquals(10, ek.getMax());
    }
}
