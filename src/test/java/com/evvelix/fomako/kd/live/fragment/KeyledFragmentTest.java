package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;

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

        assertEquals(R.id.led_red, open(activity).binding.ledRadioGroup.getCheckedRadioButtonId());
    }
}
