/*
 * Robolectric test that opens the PTZ console with an empty camera list and then saves a serial
 * camera straight to the database. It starts OnvifIntentService's update as the add-camera dialog
 * does and waits for the console list to show one camera. freshDatabase runs both before and after
 * the test, so the database the test starts with is new and its camera is not left behind.
 */
package com.evvelix.fomako.kd.live.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.activity.MainPTZActivityTest;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.dao.OrmCameraDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OnvifIntentServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    @After
    public void freshDatabase() {
        // A fresh database for this test, and its camera left to no later test; TheApplication
        // has registered its tables.
        OrmTool.instance = null;
    }

    @Test
    public void theBackgroundUpdateHasTheConsoleReadTheCamerasAgain() throws Exception {
        ActivityController<MainPTZActivity> controller = MainPTZActivityTest.openConsole(new File(folder.getRoot(), "ttyS2"));
        MainPTZActivity activity = controller.get();
        ListView list = activity.cameraPullList.getRefreshableView();
        // A count of 0 here shows that the camera later comes from the update, not from startup.
        assertEquals(0, list.getAdapter().getCount());

        new OrmCameraDao(activity).saveBean(MainPTZActivityTest.serialCamera("Hall", 1000001));
        // started as the add-camera dialog starts it
        OnvifIntentService.startUpdateAllCamera(activity, null);
        // Robolectric records started services without running them, so the recorded Intent is
        // taken and the service is created and started with it by hand.
        Robolectric.buildService(OnvifIntentService.class, shadowOf(activity.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        // Polls up to 50 times at 50 ms, about 2.5 s, idling the main looper so work posted back
        // to it can reach the list.
        for (int i = 0; i < 50 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getCount());
        // The console and its server are shut down so nothing the console started outlives the
        // test.
        controller.pause().stop().destroy();
        activity.application.stopServer();
    }
}
