/*
 * Robolectric tests that drive CamListFragment through its list rows, editor dialogs, popup
 * pickers and search-result dialog, then check what DBHelper stores and what the adapter shows.
 * Each test starts with setUp, which drops the shared OrmTool instance and the slot counter before
 * registering the tables. open() then optionally saves one camera and attaches a new fragment to a
 * bare FragmentActivity. row() builds the first list row from the adapter, and stored() reads the
 * first camera back from the database. The last test also opens the PTZ console and listens on a
 * loopback UDP socket for a joystick key to reach the saved camera.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import android_serialport_api.protocol.InputKeyTools;

import androidx.fragment.app.FragmentActivity;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.activity.MainPTZActivityTest;
import com.evvelix.fomako.kd.live.data.DBHelper;
import com.evvelix.fomako.kd.live.data.OnvifDeviceQueue;
import com.pellatec.client_a.onvif.FindSonyVicsaToolTest;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.CrashBean;
import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.db.bean.RecordPlanBean;
import com.ralvotec.sdk.db.bean.SenceHdmiBean;
import com.ralvotec.sdk.db.bean.SequenceBean;
import com.ralvotec.sdk.db.bean.UserBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.tool.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CamListFragmentTest {
    /**
     * Holds the file the console test uses as its keyboard device; JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by open(); every test reads rows, the adapter and dialogs from it, so open() must run
     * first.
     */
    private CamListFragment fragment;

    @Before
    public void setUp() {
        // The tables TheApplication registers, on a fresh database.
        OrmTool.instance = null;
        // The counter is static, so a value left by an earlier test would otherwise carry into
        // this one.
        DBHelper.nextSlotId = -1;
        OrmTool.setClassListFromObj(new CrashBean(), new UserBean(), new CameraBean(),
                new SenceHdmiBean(), new RecordFileBean(), new SequenceBean(), new RecordPlanBean());
    }

    /**
     * The camera is saved before the activity and fragment exist, so it is already in the first
     * row when the fragment loads. Null leaves the database empty, which the search tests need.
     */
    private void open(String protocol) {
        if (protocol != null) {
            save(protocol);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CamListFragment();
        // commitNow attaches the fragment synchronously, so cameraAdapter and listView are ready
        // when open() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Fills in a port, the UART fields and the default account, so the camera can be edited
     * whether the protocol is a network one or a serial one. resetProtocol() runs once every field
     * is set, before the save.
     */
    private static void save(String protocol) {
        CameraBean camera = new CameraBean();
        camera.setName("Stage");
        camera.setIp("192.168.5.30");
        camera.setProtocol(protocol);
        camera.setAuther(Constant.UserAccountDefaul);
        camera.setPort(52381);
        camera.setUARTCom("RS485");
        camera.setUARTRate(9600);
        camera.setUARTAddr(1);
        camera.resetProtocol();
        new DBHelper(RuntimeEnvironment.getApplication()).saveDevice(camera);
    }

    /**
     * Builds a fresh view for position 0 with no recycled view, so the click listeners on it are
     * the ones the adapter binds now.
     */
    private View row() {
        return fragment.cameraAdapter.getView(0, null, fragment.listView);
    }

    /**
     * Reads the database rather than the adapter, so a test sees only what was saved; it fails
     * when nothing is stored.
     */
    private static CameraBean stored() {
        return new DBHelper(RuntimeEnvironment.getApplication()).getAllDevicesFromDatabaseNormal().get(0);
    }

    /**
     * Edits a camera on the first network protocol, picks item4 in the transport picker and saves.
     * The stored bean must have visca type 1 and isViscaSony() true.
     */
    @Test
    public void editingAViscaCameraStoresTheChosenTransport() {
        open(Constant.protocolNet[0]);
        row().findViewById(R.id.editimg).performClick();
        // The editor is kept in a local before the picker opens, because getLatestDialog then
        // returns the picker while save is on the editor.
        Dialog editor = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.viscatypeimg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item4).performClick();
        editor.findViewById(R.id.manual_save_bt).performClick();

        CameraBean camera = stored();
        assertEquals(1, camera.getViscaType());
        assertTrue(camera.isViscaSony());
    }

    /**
     * Picks item1 and then cancels, so nothing is saved. The check reads cameraBeans in memory,
     * where the camera must have visca type 2 and isViscaSony() false.
     */
    @Test
    public void aTransportPickedAndCancelledLeavesTheCameraAsItsLabelReads() {
        open(Constant.protocolNet[0]);
        row().findViewById(R.id.editimg).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.viscatypeimg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item1).performClick();
        editor.findViewById(R.id.dialog_cancel_button).performClick();

        // UDP(standard): the camera in the list is not a Sony one
        CameraBean camera = (CameraBean) fragment.cameraBeans.get(0);
        assertEquals(2, camera.getViscaType());
        assertFalse(camera.isViscaSony());
    }

    /**
     * Starts with no camera and opens the manual-add dialog, choosing VISCA over IP and then
     * serial VISCA. The address row must then be visible and its field must hold 1.
     */
    @Test
    public void aSerialProtocolChosenAfterViscaOverIpShowsItsAddressRow() {
        open(null);
        fragment.clickManualSearch();
        Dialog editor = ShadowDialog.getLatestDialog();
        View protocol = editor.findViewById(R.id.manual_protocol);
        // Each click on the protocol field opens a new popup window, so the latest one is looked
        // up again before each choice.
        protocol.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.visca_ip_tv).performClick();
        protocol.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.visca_tv).performClick();

        assertEquals(View.VISIBLE, editor.findViewById(R.id.onvif_port_layout).getVisibility());
        assertEquals("1", ((EditText) editor.findViewById(R.id.manual_port)).getText().toString());
    }

    /**
     * A delete needs the confirm dialog's positive button, after which both the database and the
     * adapter must be empty.
     */
    @Test
    public void aCameraIsDeletedAfterConfirmation() {
        open(Constant.protocolNet[0]);
        row().findViewById(R.id.closeimg).performClick();
        // The confirm dialog is taken from the adapter's field, not from getLatestDialog.
        fragment.cameraAdapter.confirmDialog.findViewById(R.id.tv_dialog_privacy_positive).performClick();

        assertTrue(new DBHelper(RuntimeEnvironment.getApplication()).getAllDevicesFromDatabaseNormal().isEmpty());
        assertEquals(0, fragment.cameraAdapter.getCount());
    }

    /**
     * The serial camera is saved with RS485. Picking item4 from the picker behind modbusimg must
     * store the plain port name RS232 and set isViscaSony().
     */
    @Test
    public void aSonyPortPickedForASerialCameraIsStoredWithoutItsMark() {
        open(Constant.protocolUARTs[0]);
        row().findViewById(R.id.editimg).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.modbusimg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item4).performClick();
        editor.findViewById(R.id.manual_save_bt).performClick();

        CameraBean camera = stored();
        assertEquals("RS232", camera.getUARTCom());
        assertTrue(camera.isViscaSony());
    }

    /**
     * Puts one found device straight into deviceQueue and builds the search-result dialog without
     * any network search. After select-all and add, the credentials dialog opens. Its username
     * field must be the first edit handed to the key-input callback, and saving must store the
     * device and add it to the list.
     */
    @Test
    public void aFoundCameraIsAddedWithTheCredentialsTheConsoleKeysType() {
        open(null);
        // A one-element array lets the lambda record the edits it receives.
        EditText[][] keyed = new EditText[1][];
        fragment.setKeyInputCall(edits -> keyed[0] = edits);
        ONVDevice device = new ONVDevice();
        device.setIpAddress("192.168.5.40");
        device.setPort(52381);
        device.setName("Hall");
        device.setProtocol(1);
        fragment.deviceQueue = new OnvifDeviceQueue();
        fragment.deviceQueue.addLast(device);
        // The dialog is built from deviceQueue, so the queue is filled first.
        CamListFragment.createSearchResultDialog(fragment);

        fragment.searchResultDialogBase.findViewById(R.id.dialog_select_all).performClick();
        fragment.searchResultDialogBase.findViewById(R.id.dialog_add_button).performClick();
        Dialog credentials = ShadowDialog.getLatestDialog();
        // assertSame checks identity, not text: the callback must get the very view shown in the
        // dialog.
        assertSame(credentials.findViewById(R.id.username_et), keyed[0][0]);
        credentials.findViewById(R.id.save_bt).performClick();

        assertEquals("192.168.5.40", stored().getIp());
        assertEquals(1, fragment.cameraAdapter.getCount());
    }

    /**
     * Writes a camera row through OrmCameraDao rather than DBHelper.saveDevice, setting its id and
     * slot directly. Each camera gets a distinct address built from its id.
     */
    private static void store(long id, String name, int slot) {
        CameraBean camera = new CameraBean();
        camera.set_id(id);
        camera.setName(name);
        camera.setIp("192.168.5." + id);
        camera.setProtocol(Constant.protocolNet[0]);
        camera.setAuther(Constant.UserAccountDefaul);
        camera.setSlotID(slot);
        new OrmCameraDao(RuntimeEnvironment.getApplication()).updateBbOnly(camera);
    }

    /**
     * Stored order is Stage (slot 3), Hall (999999), Door (999998). The list must read Stage,
     * Door, Hall, which is ascending slot order and not the order the cameras were stored in.
     */
    @Test
    public void camerasAreListedBySlotWhenTheFirstStoredOneHasALowSlot() {
        store(1, "Stage", 3);
        store(2, "Hall", 999999);
        store(3, "Door", 999998);
        open(null);

        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = ((CameraBean) fragment.cameraAdapter.getItem(i)).getName();
        }
        assertArrayEquals(new String[]{"Stage", "Door", "Hall"}, names);
    }

    /** True when the next datagram the camera gets within its timeout is VISCA Home. */
    private static boolean receivedHome(DatagramSocket camera) {
        // A datagram longer than 64 bytes is cut to the buffer.
        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
        try {
            // receive blocks only up to the socket timeout. A timeout is a SocketTimeoutException,
            // which is an IOException, so it gives false and the caller can poll again.
            camera.receive(packet);
        } catch (IOException e) {
            return false;
        }
        // Only the received length is hex-encoded, and the match is on the suffix, so any bytes
        // before the command are ignored.
        return Utils.bytesToHexFun2(Arrays.copyOf(packet.getData(), packet.getLength())).endsWith("81010604FF");
    }

    /**
     * Runs a VISCA search against a prepared answer that names no port. The added camera must be
     * stored on Constant.getVISCA_PORT(). Then a socket on that port must receive the command sent
     * when the joystick is pressed down.
     */
    @Test
    public void aCameraFoundByTheViscaSearchIsSavedOnTheViscaPortAndTheConsoleReachesIt() throws Exception {
        // the reply names no port
        FindSonyVicsaToolTest.answerSearch("MAC:00:04:29:aa:bb:cc\u00ffIPADR:127.0.0.1\u00ffNAME:cam1\u00ff");
        open(null);
        fragment.clickGetVisca();
        // The search result arrives later, so this polls up to 200 times at 50 ms, about 10 s. It
        // idles the main looper each time so the result dialog can be created.
        for (int i = 0; i < 200 && fragment.searchResultDialogBase == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        fragment.searchResultDialogBase.findViewById(R.id.dialog_select_all).performClick();
        fragment.searchResultDialogBase.findViewById(R.id.dialog_add_button).performClick();
        // The latest dialog is the credentials dialog opened by add, and saving it stores the
        // camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_bt).performClick();
        assertEquals(Constant.getVISCA_PORT(), stored().getPort());

        // Bound on loopback at the VISCA port, the address and port the saved camera has, so
        // commands sent to it arrive here. try-with-resources closes the socket after the console
        // is shut down.
        try (DatagramSocket camera = new DatagramSocket(Constant.getVISCA_PORT(), InetAddress.getLoopbackAddress())) {
            // A file in the temporary folder serves as the keyboard's serial device.
            File keyboard = new File(folder.getRoot(), "ttyS2");
            ActivityController<MainPTZActivity> controller = MainPTZActivityTest.openConsole(keyboard);
            // pressing the joystick down sends Home
            camera.setSoTimeout(50);
            boolean[] home = {false};
            // Once home[0] is true, the || short-circuits and no further receive is made.
            MainPTZActivityTest.pressKey(keyboard, InputKeyTools.KeyJoy_Down, () -> home[0] || (home[0] = receivedHome(camera)));
            // The console and its server are shut down so nothing the console started outlives the
            // test.
            controller.pause().stop().destroy();
            controller.get().application.stopServer();
        }
    }
}
