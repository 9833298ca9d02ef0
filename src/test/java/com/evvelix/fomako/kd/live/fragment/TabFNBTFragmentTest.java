/*
 * Robolectric tests for TabFNBTFragment's function keys. A long press on the third key opens
 * fnDialog, where a name and a command are typed and submitted. A fresh fragment opened with
 * replace must then show the saved name and hex. setUp gives each test a fresh database with only
 * the settings table registered.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CrashBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabFNBTFragmentTest {

    @Before
    public void setUp() {
        // The settings table that TheApplication registers, on a fresh database.
        OrmTool.instance = null;
        OrmTool.setClassListFromObj(new CrashBean());
    }

    private static TabFNBTFragment open(FragmentActivity activity) {
        TabFNBTFragment fragment = new TabFNBTFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void anEditedFunctionKeyIsStoredAndShownAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFNBTFragment fragment = open(activity);

        // fbt3 corresponds to index 2 in fnConfigs, as both tests read it.
        fragment.binding.fbt3.performLongClick();
        fragment.fnDialog.f1NameEdit.setText("Wiper");
        fragment.fnDialog.f1CmdEdit.setText("81 01 04 3F 02 00 FF");
        fragment.fnDialog.findViewById(R.id.bt_submit).performClick();

        TabFNBTFragment reopened = open(activity);
        assertEquals("Wiper", reopened.binding.fbt3.getText().toString());
        // The command is typed with spaces and read back as the same hex without them.
        assertEquals("8101043F0200FF", reopened.fnConfigs.get(2).getF1Hex());
    }

    @Test
    public void aRefusedCommandLeavesTheKeyAsItWas() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFNBTFragment fragment = open(activity);

        fragment.binding.fbt3.performLongClick();
        fragment.fnDialog.f1NameEdit.setText("Lamp");
        // Three digits are submitted and the dialog is then cancelled. The key must keep its
        // default name F3 and no hex.
        fragment.fnDialog.f1CmdEdit.setText("810");
        fragment.fnDialog.findViewById(R.id.bt_submit).performClick();
        fragment.fnDialog.findViewById(R.id.bt_cancel).performClick();

        // an odd number of digits is refused
        assertEquals("F3", fragment.fnConfigs.get(2).getF1Name());
        assertNull(fragment.fnConfigs.get(2).getF1Hex());
    }
}
