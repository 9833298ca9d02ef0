/*
 * Drives the console screen end to end under Robolectric. Each test starts on a fresh database,
 * saves cameras through the DAOs and then logs in with openConsole. The keyboard's serial port is
 * a named FIFO, so key presses are MCU frames written into it. A local UDP socket stands in for a
 * VISCA camera, and the bytes it receives are checked. The public static helpers are shared with
 * the other console tests. Each test ends by destroying the controller and stopping the
 * application's server.
 */
package com.evvelix.fomako.kd.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android_serialport_api.protocol.InputKeyTools;
import android_serialport_api.protocol.ProtocolBuildersTest;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.interfaces.CamBroadReceiver;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.evvelix.fomako.kd.live.view.dialog.SettingFNDialog;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainPTZActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // OrmTool keeps the database of the test that opened it first: each test starts the app
        // again on a database of its own.
        OrmTool.instance = null;
        // The reset must come before onCreate, or the app would reopen the previous test's
        // database.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Serial cameras: the console opens no network connection for them. */
    public static CameraBean serialCamera(String name, int slot) {
        CameraBean camera = new CameraBean();
        camera.set_id(OrmTool.getRamLong());
        camera.setName(name);
        camera.setSn("sn-" + name);
        camera.setAuther(Constant.UserAccountDefaul);
        camera.setProtocol("PelcoD");
        camera.setUART(true);
        // The slot sets the console's order. A test below saves Stage (1000002) before Door
        // (1000001) and still expects Door first.
        camera.setSlotID(slot);
        return camera;
    }

    /** The next activity of that class that was started (permission requests are passed over). */
    public static Intent nextStarted(Class<?> activityClass) {
        Intent intent;
        // Each getNextStartedActivity call removes that intent from the queue, so skipped intents
        // are gone for later calls. The method returns null once the queue is empty, which callers
        // use to assert that nothing was started.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent started without a component, such as an implicit one, is passed over like
            // any other class.
            if (intent.getComponent() != null && activityClass.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The app's own start: the login screen, and the splash screen it opens (default user). */
    public static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen starts the splash screen while it is being set up, so its intent is
        // already queued here.
        Robolectric.buildActivity(StartActivity.class, nextStarted(StartActivity.class)).setup();
        return login;
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheMasterPasswordAccepted() {
        LoginActivity login = openLogin();
        login.binding.pwdEt.setText("123456");
        login.binding.login.performClick();
        assertNull(nextStarted(MainPTZActivity.class));
        assertFalse(login.isFinishing());

        // The failed attempt left no console intent in the queue, so an intent found now comes
        // from this second click.
        login.binding.pwdEt.setText("666666");
        login.binding.login.performClick();
        assertNotNull(nextStarted(MainPTZActivity.class));
    }

    /**
     * The console as the app opens it: the default user logs in, and the keyboard's serial port is
     * the FIFO keyboardPort, so its reader waits instead of reaching a device of this machine.
     */
    public static ActivityController<MainPTZActivity> openConsole(File keyboardPort) throws Exception {
        // waitFor makes sure the FIFO exists before the console is pointed at it and its reader
        // opens it.
        new ProcessBuilder("mkfifo", keyboardPort.getPath()).start().waitFor();
        // The console takes the keyboard port path from this property instead of the device path.
        System.setProperty("serial.ttyS2", keyboardPort.getPath());
        LoginActivity login = openLogin();
        // The login screen must come prefilled with the default user, because only the password is
        // typed.
        assertEquals(Constant.UserAccountDefaul, login.binding.userEt.getText().toString());
        login.binding.pwdEt.setText(Constant.UserPasswordDefault);
        login.binding.login.performClick();
        ActivityController<MainPTZActivity> controller =
                Robolectric.buildActivity(MainPTZActivity.class, nextStarted(MainPTZActivity.class)).setup();
        // Runs the work the console posted to the main thread during start-up, so its windows and
        // lists are filled before tests read them.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Writes a frame of the keyboard MCU into the console's serial port. */
    public static void sendFrame(File keyboardPort, int... frame) throws IOException {
        // Opening a FIFO for writing blocks until a reader has it open, so this returns only once
        // the console's reader is on the port. Closing after each frame lets every press be a
        // separate write.
        try (FileOutputStream out = new FileOutputStream(keyboardPort)) {
            out.write(ProtocolBuildersTest.bytes(frame));
        }
    }

    /** The keyboard MCU's frame for a press of key keyValue (101 to 156), as InputKeyTools reads it. */
    public static int[] keyFrame(int keyValue) {
        // Layout: byte 0 is the header 0xF9, bytes 1 to 7 are a bit mask over 56 keys, and byte 8
        // repeats the data byte that holds the bit. Only keys 101 to 156 land on one bit of bytes
        // 1 to 7.
        int[] frame = new int[9];
        frame[0] = 0xF9;
        int bit = keyValue - 101;
        // For key 120: bit = 19, byte 1 + 19 / 8 = 3 gets 1 << 3 = 8, and frame[8] becomes 8 as
        // well.
        frame[1 + bit / 8] = 1 << (bit % 8);
        frame[8] = frame[1 + bit / 8];
        return frame;
    }

    /**
     * Presses key keyValue on the console's keyboard until done holds. The console's key lights go
     * out through the same FIFO and come back to its reader, which drops a key frame read together
     * with them, so the press is repeated (at most 10 times, half a second apart) until it shows.
     */
    public static void pressKey(File keyboardPort, int keyValue, BooleanSupplier done) throws Exception {
        // Each press is given up to 10 polls of 50 ms, and there are at most 10 presses, so the
        // wait is about five seconds before the assertion fails.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            sendFrame(keyboardPort, keyFrame(keyValue));
            for (int j = 0; j < 10 && !done.getAsBoolean(); j++) {
                Thread.sleep(50);
                // The reader thread posts key handling to the main looper, which runs only when
                // idled here.
                ShadowLooper.idleMainLooper();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** A VISCA-over-IP camera on this machine's UDP port. */
    public static CameraBean viscaCamera(String name, int port) {
        // All VISCA cameras take the same slot, so each test saves at most one of them.
        CameraBean camera = serialCamera(name, 1000001);
        camera.setUART(false);
        camera.setProtocol(PTZControl.Protocols.visca_ip.name());
        // Loopback matches the DatagramSocket the tests bind, so the commands never leave this
        // machine.
        camera.setIp("127.0.0.1");
        camera.setPort(port);
        return camera;
    }

    /** The last length bytes of the next datagram that the camera gets: the VISCA command. */
    private static byte[] nextCommand(DatagramSocket camera, int length) throws IOException {
        // Datagrams longer than 64 bytes are cut to 64. receive blocks until the socket's timeout,
        // which then fails the test with an exception.
        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
        camera.receive(packet);
        // Keeping only the tail drops anything in front of the command, such as a transport
        // header. A datagram shorter than length is returned whole, which is why callers check the
        // length before reading fixed positions.
        return Arrays.copyOfRange(packet.getData(), Math.max(0, packet.getLength() - length), packet.getLength());
    }

    @Test
    public void choosingAGroupFillsTheWindowsWithItsCameras() throws Exception {
        OrmCameraDao cameras = new OrmCameraDao(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 5; i++) {
            CameraBean camera = serialCamera("C" + i, 1000000 + i);
            // C1 to C3 go to group 0 and C4 and C5 to group 2, in slots 1000001 to 1000005.
            camera.setGroupid(i > 3 ? 2 : 0);
            cameras.saveBean(camera);
        }
        File port = new File(folder.getRoot(), "ttyS2");
        ActivityController<MainPTZActivity> controller = openConsole(port);
        MainPTZActivity activity = controller.get();
        // Before a group is chosen, the windows show every camera in slot order, so C4 is in the
        // fourth window.
        assertEquals("C4", activity.cameraSlots[3].getName());

        // The group key moves listMode to 1, and a number key then picks that group and moves it
        // to 3, which is what each press waits for.
        pressKey(port, InputKeyTools.KeyBT_S26_GROUP, () -> activity.listMode == 1);
        pressKey(port, InputKeyTools.KeyBT_S33_NUM_2, () -> activity.listMode == 3);
        assertEquals("C4", activity.cameraSlots[0].getName());
        assertEquals("C5", activity.cameraSlots[1].getName());
        assertNull(activity.cameraSlots[2]);
        assertNull(activity.cameraSlots[3]);
        // The first camera of the chosen group becomes the selected one.
        assertEquals("C4", activity.selectedCamera.getName());

        // An empty group empties every window and leaves no camera selected for PTZ.
        pressKey(port, InputKeyTools.KeyBT_S26_GROUP, () -> activity.listMode == 1);
        pressKey(port, InputKeyTools.KeyBT_S41_NUM_3, () -> activity.listMode == 3);
        assertNull(activity.cameraSlots[0]);
        assertNull(activity.selectedCamera);
        assertNull(activity.ptzControl.getCameraBean());
        controller.pause().stop().destroy();
        // The console's server lives on the application, so it is stopped by hand after the
        // activity is destroyed.
        activity.application.stopServer();
    }

    @Test
    public void theSavedJoystickSpeedAndMirrorApplyAtStart() throws Exception {
        OrmMapDao settings = new OrmMapDao(RuntimeEnvironment.getApplication());
        // Saved as text: a speed factor and three flags joined by '#'.
        settings.inputCrashVel("JoySpeedRadio", "0.3", 1);
        settings.inputCrashVel("JoySWConfig", "false#false#false", 1);
        // Both static fields are set opposite to the saved values first, so the assertions prove
        // start-up read the settings. The finally block restores them because they are static and
        // would carry over into later tests in the same JVM.
        Constant.PTZSpeedMultiplier = 1;
        Constant.isMirrorJoyX = true;
        try {
            ActivityController<MainPTZActivity> controller = openConsole(new File(folder.getRoot(), "ttyS2"));
            assertEquals(0.3f, Constant.PTZSpeedMultiplier, 0.001f);
            assertFalse(Constant.isMirrorJoyX);
            controller.pause().stop().destroy();
            controller.get().application.stopServer();
        } finally {
            Constant.PTZSpeedMultiplier = 1;
            Constant.isMirrorJoyX = true;
        }
    }

    @Test
    public void keyF2SendsTheF2CommandSavedOnTheHardwarePage() throws Exception {
        // Port 0 lets the system pick a free port. The five-second timeout makes a missing command
        // fail the test instead of hanging it.
        try (DatagramSocket camera = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(5000);
            new OrmCameraDao(RuntimeEnvironment.getApplication()).saveBean(viscaCamera("Stage", camera.getLocalPort()));
            File port = new File(folder.getRoot(), "ttyS2");
            ActivityController<MainPTZActivity> controller = openConsole(port);
            MainPTZActivity activity = controller.get();

            // Settings are opened from the console; the console takes the keyboard back on return.
            controller.pause().stop();
            SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
            settings.clickHardware(null);
            // Lets the hardware page's fragment attach before its button is clicked.
            ShadowLooper.idleMainLooper();
            settings.hardwareFragment.binding.fnset.performClick();
            SettingFNDialog dialog = settings.hardwareFragment.settingFnDialog;
            // F1 gets a command differing from F2's in its fifth byte only, so the loop below can
            // tell which command a press sends.
            dialog.f1CmdEdit.setText("81 01 04 07 03 FF");
            dialog.f2NameEdit.setText("Tele");
            dialog.f2CmdEdit.setText("81 01 04 07 02 FF");
            dialog.findViewById(R.id.bt_submit).performClick();
            // Back on the console, the keyboard reader is taken up again. The following idle runs
            // what resume posted.
            controller.restart().start().resume();
            ShadowLooper.idleMainLooper();

            pressKey(port, InputKeyTools.KeyBT_S20_F2, () -> "Tele".equals(activity.binding.f2tv.getText().toString()));
            byte[] tele = ProtocolBuildersTest.bytes(0x81, 0x01, 0x04, 0x07, 0x02, 0xFF);
            byte[] command;
            // Other datagrams, such as ones the console sends on its own, are skipped until F2's
            // command arrives. The test fails if F1's command comes first.
            while (!Arrays.equals(tele, command = nextCommand(camera, tele.length))) {
                assertFalse(Arrays.equals(ProtocolBuildersTest.bytes(0x81, 0x01, 0x04, 0x07, 0x03, 0xFF), command));
            }
            controller.pause().stop().destroy();
            activity.application.stopServer();
        }
    }

    @Test
    public void aFocusMoveSendsItsSpeedToTheCamera() throws Exception {
        try (DatagramSocket camera = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(5000);
            // The PTZ controller is used on its own here, with no console and no keyboard port.
            PTZControl ptz = new PTZControl(RuntimeEnvironment.getApplication());
            ptz.setCameraBean(viscaCamera("Stage", camera.getLocalPort()));
            ptz.initDevice(false);
            // 0.5 is what the console's focus buttons ask for; the camera gets speed 10 (0x2A).
            ptz.setFocusMove(false, 0.5);
            byte[] command;
            // Datagrams whose fourth byte is 0x38 are skipped. Any other value fails the test, and
            // the loop ends at the first datagram with 0x08 there.
            while ((command = nextCommand(camera, 6))[3] != 0x08) {
                assertEquals(0x38, command[3]);
            }
            // Comparing strings gives a readable byte list when the test fails.
            assertEquals(Arrays.toString(ProtocolBuildersTest.bytes(0x81, 0x01, 0x04, 0x08, 0x2A, 0xFF)), Arrays.toString(command));
            ptz.closeAll();
        }
    }

    @Test
    public void aSnapshotOfAWindowIsListedAsAPhotoOnTheRecordsPage() throws Exception {
        new OrmCameraDao(RuntimeEnvironment.getApplication()).saveBean(serialCamera("Door", 1000001));
        ActivityController<MainPTZActivity> controller = openConsole(new File(folder.getRoot(), "ttyS2"));
        MainPTZActivity activity = controller.get();
        // The first window is given a surface, so the snapshot has an image to read.
        activity.binding.winmin1.setSurfaceTexture(new SurfaceTexture(false));

        activity.binding.takeLayout.performClick();
        // The console is closed before the settings screen opens, so only the snapshot's record is
        // listed there.
        controller.pause().stop().destroy();
        activity.application.stopServer();

        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.clickRecord(null);
        ShadowLooper.idleMainLooper();
        List<?> records = settings.recordFragment.recordAdapter.records;
        assertEquals(1, records.size());
        RecordFileBean photo = (RecordFileBean) records.get(0);
        assertEquals("Door", photo.getCameraName());
        assertTrue(new File(photo.getPath()).length() > 0);
        // The photo must be a non-empty file whose file name is also the record's name.
        assertEquals(new File(photo.getPath()).getName(), photo.getName());
    }

    @Test
    public void aTourAddedOnTheConsoleCallsItsPresetsInOrder() throws Exception {
        try (DatagramSocket camera = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // The tour's wait of 3, typed below, must pass between the two preset calls, so this
            // timeout is longer than the five seconds used elsewhere.
            camera.setSoTimeout(6000);
            new OrmCameraDao(RuntimeEnvironment.getApplication()).saveBean(viscaCamera("Stage", camera.getLocalPort()));
            ActivityController<MainPTZActivity> controller = openConsole(new File(folder.getRoot(), "ttyS2"));
            MainPTZActivity activity = controller.get();

            activity.binding.button.performClick();
            Dialog dialog = activity.commDialog;
            ((EditText) dialog.findViewById(R.id.timeet)).setText("3");
            dialog.findViewById(R.id.btn_right).performClick();
            ListView presets = dialog.findViewById(R.id.poll_res_list);
            // Preset rows are clicked in the order 2 then 0. The expected calls 3 then 1 show that
            // row i is preset i + 1 and that the order of clicks is the order of calls.
            presets.getAdapter().getView(2, null, presets).findViewById(R.id.camerainfo).performClick();
            presets.getAdapter().getView(0, null, presets).findViewById(R.id.camerainfo).performClick();
            dialog.findViewById(R.id.btn_right).performClick();
            dialog.findViewById(R.id.img_right).performClick();
            ListView tours = activity.cameraPullList.getRefreshableView();
            // A plain click on the tour's row starts the tour.
            tours.getAdapter().getView(0, null, tours).findViewById(R.id.camerainfo).performClick();

            List<Integer> called = new ArrayList<>();
            while (called.size() < 2) {
                byte[] command = nextCommand(camera, 7);
                // Only preset-call commands count: 01 04 3F 02 with the preset number in byte 5.
                // Byte 0 is not checked, and other datagrams are skipped.
                if (command.length == 7 && command[1] == 0x01 && command[2] == 0x04 && command[3] == 0x3F && command[4] == 0x02) {
                    called.add((int) command[5]);
                }
            }
            assertEquals(Arrays.asList(3, 1), called);
            controller.pause().stop().destroy();
            activity.application.stopServer();
        }
    }

    /** Adds a tour named name over the first and third presets, as the tour dialog does. */
    private static void addTour(MainPTZActivity activity, String name) {
        activity.binding.button.performClick();
        Dialog dialog = activity.commDialog;
        ((EditText) dialog.findViewById(R.id.nameet)).setText(name);
        ((EditText) dialog.findViewById(R.id.timeet)).setText("3");
        dialog.findViewById(R.id.btn_right).performClick();
        ListView presets = dialog.findViewById(R.id.poll_res_list);
        presets.getAdapter().getView(0, null, presets).findViewById(R.id.camerainfo).performClick();
        presets.getAdapter().getView(2, null, presets).findViewById(R.id.camerainfo).performClick();
        dialog.findViewById(R.id.btn_right).performClick();
        dialog.findViewById(R.id.img_right).performClick();
    }

    /** Opens the tour dialog of the tour in row i by a long press on it. */
    private static Dialog editTour(MainPTZActivity activity, int i) {
        ListView tours = activity.cameraPullList.getRefreshableView();
        // A long click opens the tour's dialog for editing instead of starting the tour.
        tours.getAdapter().getView(i, null, tours).findViewById(R.id.camerainfo).performLongClick();
        return activity.commDialog;
    }

    @Test
    public void aTourAddedAfterADeletedOneIsEditedWithoutTouchingTheOthers() throws Exception {
        new OrmCameraDao(RuntimeEnvironment.getApplication()).saveBean(serialCamera("Door", 1000001));
        ActivityController<MainPTZActivity> controller = openConsole(new File(folder.getRoot(), "ttyS2"));
        MainPTZActivity activity = controller.get();
        addTour(activity, "Stage");
        addTour(activity, "Hall");
        // Deleting the tour in row 0 (Stage) leaves Hall in row 0, so Door, added next, goes to
        // row 1.
        editTour(activity, 0).findViewById(R.id.img_left).performClick();
        addTour(activity, "Door");

        Dialog dialog = editTour(activity, 1);
        ((EditText) dialog.findViewById(R.id.nameet)).setText("Gate");
        dialog.findViewById(R.id.img_right).performClick();
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        for (SceneBean tour : activity.tourList) {
            names.add(tour.getName());
        }
        // Renaming row 1 to Gate must change only Door, and Hall keeps its name.
        assertEquals(Arrays.asList("Hall", "Gate"), names);
        controller.pause().stop().destroy();
        activity.application.stopServer();
    }

    @Test
    public void aLongPressOnATourOpensItsDialogWithoutStartingIt() throws Exception {
        try (DatagramSocket camera = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // The socket is never read; it only supplies a free port for the camera, so no timeout
            // is set.
            new OrmCameraDao(RuntimeEnvironment.getApplication()).saveBean(viscaCamera("Stage", camera.getLocalPort()));
            ActivityController<MainPTZActivity> controller = openConsole(new File(folder.getRoot(), "ttyS2"));
            MainPTZActivity activity = controller.get();
            addTour(activity, "Stage");
            // Lets the list lay out its rows, since getChildAt reads a laid-out child rather than
            // the adapter.
            ShadowLooper.idleMainLooper();

            // the finger rests on the row past the long-press time, then lifts
            View row = activity.cameraPullList.getRefreshableView().getChildAt(0).findViewById(R.id.camerainfo);
            long down = SystemClock.uptimeMillis();
            row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // Advances the main looper's clock 100 ms past the long-press timeout, so the
            // long-press callback runs before the finger lifts.
            ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
            row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
            ShadowLooper.idleMainLooper();

            assertTrue(activity.commDialog.isShowing());
            // lastItem stays null when no tour was started by the release.
            assertNull(activity.tourAdapter.lastItem);
            controller.pause().stop().destroy();
            activity.application.stopServer();
        }
    }

    @Test
    public void loggingInWithTheDefaultUserOpensTheConsoleWithTheSavedCameras() throws Exception {
        OrmCameraDao cameras = new OrmCameraDao(RuntimeEnvironment.getApplication());
        cameras.saveBean(serialCamera("Stage", 1000002));
        cameras.saveBean(serialCamera("Door", 1000001));

        ActivityController<MainPTZActivity> controller = openConsole(new File(folder.getRoot(), "ttyS2"));
        MainPTZActivity activity = controller.get();

        ListView list = activity.cameraPullList.getRefreshableView();
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Door", ((TextView) first.findViewById(R.id.cameraname)).getText().toString());
        assertEquals("Stage", ((TextView) second.findViewById(R.id.cameraname)).getText().toString());
        // The first camera in the list is selected at start-up.
        assertTrue(activity.selectedCamera != null && "Door".equals(activity.selectedCamera.getName()));

        // A camera added in the background is shown once the camera-update broadcast arrives.
        cameras.saveBean(serialCamera("Hall", 1000003));
        // The broadcast is limited to the app's own package. The idle after it lets the receiver
        // reload the list.
        activity.sendBroadcast(new Intent(CamBroadReceiver.BroadCameraUpdate)
                .setPackage(activity.getPackageName()).putExtra("type", 1));
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getCount());
        controller.pause().stop().destroy();
        activity.application.stopServer();
    }
}
