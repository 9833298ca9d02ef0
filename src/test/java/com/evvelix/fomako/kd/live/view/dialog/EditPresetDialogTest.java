/*
 * Checks that EditPresetDialog calls its submit callback only once the name field differs from the
 * preset's stored name, and then with the new name and opt 2.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.PresetBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditPresetDialogTest {

    @Test
    public void aPresetIsRenamedOnlyOnceItsNameChanged() {
        PresetBean preset = new PresetBean();
        preset.setID(3);
        preset.setName("Door");
        // A one-slot array lets the lambda record the submitted bean; it stays null while nothing
        // is submitted.
        PresetBean[] submitted = new PresetBean[1];
        // The dialog gets the application wrapped in AppTheme as its context.
        EditPresetDialog dialog = new EditPresetDialog(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                bean -> submitted[0] = bean, preset);
        dialog.show();

        dialog.findViewById(R.id.bt_submit).performClick();
        assertNull(submitted[0]);

        dialog.nameEditText.setText("Gate");
        // Runs the main looper's pending work so the text change is seen before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("Gate", submitted[0].getName());
        assertEquals(2, submitted[0].getOpt());
    }
}
