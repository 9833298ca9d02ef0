/*
 * Starts the camera-update foreground service from its recorded start request, reads the
 * notification it posts, and sends that notification's content intent to open the lock screen. The
 * service's executor is swapped for one whose only thread is held by a task that waits forever, so
 * the notification is still up when startCommand returns. The lock screen built from the started
 * intent must stay open after a tap and finish only after a long click.
 */
package com.evvelix.fomako.kd.live.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;

import com.evvelix.fomako.kd.live.server.OnvifIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class LockscreenActivityTest {

    @Test
    public void theUpdateNotificationOpensTheLockScreenAndOnlyAPressAndHoldClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records this start request; the controller below builds and creates the
        // service from that recorded intent.
        OnvifIntentService.startUpdateAllCamera(app, null);
        ServiceController<OnvifIntentService> service =
                Robolectric.buildService(OnvifIntentService.class, shadowOf(app).getNextStartedService()).create();
        // The update's worker waits, so the notification is still up when it is read.
        service.get().executor = Executors.newSingleThreadExecutor();
        service.get().executor.execute(() -> {
            try {
                new CountDownLatch(1).await();
            } catch (InterruptedException ignored) {
            }
        });
        service.startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // shutdownNow interrupts the waiting task, which the empty catch absorbs, so the thread
        // ends and leaks into no other test.
        service.get().executor.shutdownNow();

        notification.contentIntent.send();
        // nextStarted skips any other activities started so far, such as permission requests, and
        // returns the lock screen's intent.
        LockscreenActivity lock = Robolectric.buildActivity(LockscreenActivity.class,
                MainPTZActivityTest.nextStarted(LockscreenActivity.class)).setup().get();
        lock.lockingView.performClick();
        // Lets the tip the tap shows lay out, as on the device, so no later test meets its
        // pending layout.
        ShadowLooper.idleMainLooper();
        assertFalse(lock.isFinishing());
        lock.lockingView.performLongClick();
        assertTrue(lock.isFinishing());
    }
}
