/*
 * The main PTZ console. It shows the camera, group, preset, tour and bar lists in the menu, the
 * live view of the selected camera (one window, or four small windows when "WinSwitch" is on) and
 * the Colour, Image, OSD, FN and AI tabs. The hardware keyboard reaches it through
 * KeyboardCallback; PTZControl reports back through MainPTZCallback and OnvifResultCallback. The
 * helper classes of this package read and change its fields directly.
 */
package com.evvelix.fomako.kd.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android_serialport_api.protocol.InputKeyTools;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.db.dao.OrmRecordDao;
import com.ralvotec.sdk.keytool.control.tools.FmWebTools;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.BarListAdapter;
import com.evvelix.fomako.kd.live.adapter.CamMListAdapter;
import com.evvelix.fomako.kd.live.adapter.CamTourAdapter;
import com.evvelix.fomako.kd.live.adapter.GroupListAdapter;
import com.evvelix.fomako.kd.live.adapter.PresetListAdapter;
import com.evvelix.fomako.kd.live.adapter.TourListAdapter;
import com.evvelix.fomako.kd.live.data.bean.FNConfig;
import com.evvelix.fomako.kd.live.data.KeyStateBean;
import com.evvelix.fomako.kd.live.data.OnvifDeviceQueue;
import com.evvelix.fomako.kd.live.databinding.ActivityMainPtzBinding;
import com.evvelix.fomako.kd.live.databinding.DialogTourAddBinding;
import com.evvelix.fomako.kd.live.fragment.TabColorFragment;
import com.evvelix.fomako.kd.live.fragment.TabFNBTFragment;
import com.evvelix.fomako.kd.live.fragment.TabImgFragment;
import com.evvelix.fomako.kd.live.fragment.TabOSDFragment;
import com.evvelix.fomako.kd.live.fragment.TabfnFragment;
import com.evvelix.fomako.kd.live.interfaces.CamBroadReceiver;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;
import com.evvelix.fomako.kd.live.tool.APlayTool;
import com.evvelix.fomako.kd.live.tool.AutoFindAllTool;
import com.evvelix.fomako.kd.live.tool.KeyInputTool;
import com.evvelix.fomako.kd.live.tool.ONVRtspTool;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.evvelix.fomako.kd.live.tool.TakePhotoTool;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;
import com.evvelix.fomako.kd.live.view.dialog.EditPresetDialog;
import com.evvelix.rtsp.play.MyPlayerClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The console screen. It implements KeyInputCall, and setGlobalCall passes the edit fields of an
 * open dialog to keyInputTool, so the hardware keyboard can type into them. Its fields are public
 * so that the listener, callback and task objects built with this activity can read and set them.
 */
public class MainPTZActivity extends BaseActivity implements KeyInputCall {
    /**
     * True while the console is not in front (being created, or another screen is open); key
     * events are dropped then, and onResume loads the cameras.
     */
    public static boolean needReload = false;

    /**
     * Set in onCreate and unbound at the end of onDestroy, so no view may be touched through it
     * after that.
     */
    public ActivityMainPtzBinding binding;
    public TheApplication application;
    /**
     * Built in onCreate and pointed at the selected camera by initPtzForCamera; onDestroy closes
     * it. onDestroy closes ptzControl2 only when it has been set.
     */
    public PTZControl ptzControl;
    public PTZControl ptzControl2;
    /**
     * A single thread, so PTZ commands, LED colour tasks and key tasks run one at a time in the
     * order they are queued, away from the UI thread. After the shutdown in onDestroy, any further
     * execute call is rejected.
     */
    public ExecutorService executor;
    /**
     * Runs handleUiMessage on the main thread; onDestroy removes its pending messages.
     */
    public Handler uiHandler;
    public OrmMapDao mapDao;
    public OrmCameraDao cameraDao;

    /**
     * The camera that PTZ commands go to. Its uid is saved under "userCameraBean" by selectCamera
     * and restored by loadCameras.
     */
    public CameraBean selectedCamera;
    /**
     * Set only by onCameraChanged and cleared by each loadCameras.
     */
    public CameraBean secondCamera;
    /**
     * The window 1..4 that holds the selected camera in multi-window mode; -1 after
     * resetSelection, or when the camera is past the fourth place in the list.
     */
    public int selectedIndex = -1;
    public int secondCameraIndex = -1;
    /** The cameras of the four small windows, window n in slot n-1. */
    public CameraBean[] cameraSlots = new CameraBean[4];
    /**
     * The cameras of groupId, ordered by slot ID. loadCameras replaces a null DAO result with an
     * empty list, so later code may call size() and get() on it.
     */
    public List<CameraBean> cameraList = new ArrayList<>();
    public List<GroupBean> groupList = new ArrayList<>();
    /**
     * The group that loadCameras reads; GroupIdALL is the "All" entry of the group list.
     */
    public int groupId = OrmCameraDao.GroupIdALL;

    /** -1 cameras, 1 groups, 2 presets, 3 cameras of a group, 4 bars, 5 tours. */
    public int listMode = -1;
    /**
     * The view id of the open function tab, written by showTab.
     */
    public int tabId = -1;
    /** The hardware key of the open tab (handleKey). */
    public int tabKey = -1;
    /** Page 1..3 of the bar list: speeds, gains and exposure, colour. */
    public int groupPage = 1;
    public BarvelBean.BarType barType = BarvelBean.BarType.Unknown;
    public List<BarvelBean> barList = new ArrayList<>();
    public BarListAdapter barListAdapter;
    public PresetListAdapter presetAdapter;
    public List<PresetBean> presetList;
    public TourListAdapter tourAdapter;
    public List<SceneBean> tourList;
    public CamMListAdapter camListAdapter;
    public GroupListAdapter groupAdapter;

    /**
     * The pull-to-refresh list that shows whichever adapter showList hands it.
     */
    public PullToRefreshListView cameraPullList;
    public View menuLayout;
    public View actionTabLayout;
    public View cameraTabLayout;

    /**
     * The same object PTZControl holds, so mode changes made in onKeyPressed are seen by PTZ
     * control as well.
     */
    public KeyStateBean keyState;
    public int currentKey = -1;
    /** Keyboard locked (key 112). */
    public boolean pendingFlag = false;
    /** Tally outputs follow the selected camera key. */
    public boolean pendingRefresh = true;
    public Map<Integer, Long> clickTimeMap = new HashMap<>();
    /** LED colour codes (InputKeyTools.getLedBgColor): selected key, preset keys, store, reset, delete. */
    public int layoutMode = 1;
    public int pageSize = 2;
    public int columnCount = 3;
    public int maxWins = 4;
    public int defaultMode = 5;

    /** The selected window plays full size in the main view (multi-window mode). */
    public boolean hdPlaying = false;
    /** Main stream instead of the sub stream. */
    public boolean hdMode = false;
    /**
     * The uid of the camera in the main view and of windows 1 to 3; window 4 has no such field.
     */
    public String selectdPlayerId, p2pPlayId1, p2pPlayId2, p2pPlayId3;
    /**
     * In single-view mode only winTool1 is used, on textureView. In multi-window mode
     * windowTool(win) drives small window win, and during full-size play it also draws that camera
     * on textureView.
     */
    public APlayTool winTool1, winTool2, winTool3, winTool4;

    /**
     * These three dialogs, plus the FN tab's own dialog, are what isDialogShowing checks.
     */
    public Dialog tipDialog;
    public Dialog dialogSet;
    public Dialog loadingDialog;
    public CommDialog commDialog;
    public boolean dialogOpen = false;
    public AutoFindAllTool autoFindTool;
    public OnvifDeviceQueue onvifQueue;

    public boolean skipNextClick = false;
    public long lastTime = 0;
    public boolean firstRun = true;
    public FmWebTools fmWebTools;
    public String lastActionText;

    public TabFNBTFragment tabFnFragment;
    public TabColorFragment tabColorFragment;
    public TabImgFragment tabImgFragment;
    public TabOSDFragment tabOSDFragment;
    public TabfnFragment tabAiFragment;
    public KeyInputTool keyInputTool;
    public CamBroadReceiver camBroadReceiver;
    public GestureDetector gestureDetector;
    /**
     * Read once in onCreate; it decides whether textureView or the four-window grid (morelayout)
     * is shown.
     */
    public boolean multiWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and status-bar hiding come before setContentView, so the layout is measured
        // for the whole screen.
        fullScreen();
        hideStatusBar();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_ptz);
        binding.setUi(this);
        application = (TheApplication) getApplication();
        mapDao = new OrmMapDao(this);
        cameraDao = new OrmCameraDao(this);
        Tools.getJoySpeedMut(mapDao);
        Tools.getJoySwitch(mapDao);
        // Must exist before any code that queues work on it, such as toggleMenu, sendKey or
        // handleKey.
        executor = Executors.newSingleThreadExecutor();
        uiHandler = new Handler(Looper.getMainLooper(), this::handleUiMessage);
        // The layout is read once: a changed switch takes effect on the next start.
        multiWindow = "true".equals(mapDao.getVelFromKey("WinSwitch"));

        menuLayout = binding.menulayout;
        actionTabLayout = binding.tabactionlay;
        cameraTabLayout = binding.tabcamlay;
        cameraPullList = binding.cameralistlay;
        // Pulling the list down and reaching its last item are handled by listener objects that
        // receive this activity.
        cameraPullList.setOnRefreshListener(new PullRefreshListener(this));
        cameraPullList.setOnLastItemVisibleListener(new LastItemVisibleListener(this));

        // PTZ control is fully wired (DAO, result callbacks) before the adapters and tabs that use
        // it. The console starts in camera-number mode with the CAM state active.
        ptzControl = new PTZControl(this);
        ptzControl.setOrmCameraDao(cameraDao);
        ptzControl.setOptionCallBack(new MainPTZCallback(this));
        ptzControl.setOnvifCallBack(new OnvifResultCallback(this));
        keyState = ptzControl.getKeyStateBean();
        keyState.setState_CAM(KeyStateBean.State_Activate);
        ptzControl.setNumberModel(PTZControl.NumberModel_CAM);

        // All four play tools are created even in single-view mode; windowTool maps window numbers
        // to them.
        winTool1 = new APlayTool(this);
        winTool2 = new APlayTool(this);
        winTool3 = new APlayTool(this);
        winTool4 = new APlayTool(this);

        // Each adapter starts empty; resetListData fills it when its tab is opened.
        camListAdapter = new CamMListAdapter(this, null);
        camListAdapter.setCallBackDailog(new CameraEventCallback(this, 1));
        groupAdapter = new GroupListAdapter(this, null);
        groupAdapter.setCallBackDailog(new GroupSelectCallback(this));
        presetAdapter = new PresetListAdapter(this, null);
        presetAdapter.setCallBackDailog(new PresetItemCallback(this));
        tourAdapter = new TourListAdapter(this, null);
        tourAdapter.setCallBackDailog(new TourPresetCallback(this));
        barListAdapter = new BarListAdapter(this, null);
        barListAdapter.setCallBackDailog(new BarValueCallback(this));

        // Action codes 0 to 5 tell one listener class what to do. The menu button and the close
        // icon share code 4, and the four small windows share one listener built without a code.
        binding.button.setOnClickListener(new ClickActionListener(this, 0));
        binding.nexttv.setOnClickListener(new ClickActionListener(this, 1));
        binding.backtv.setOnClickListener(new ClickActionListener(this, 2));
        binding.textureView.setOnClickListener(new ClickActionListener(this, 3));
        binding.menubt.setOnClickListener(new ClickActionListener(this, 4));
        binding.closeimg.setOnClickListener(new ClickActionListener(this, 4));
        binding.setbt.setOnClickListener(new ClickActionListener(this, 5));
        ClickActionListener windowClick = new ClickActionListener(this);
        binding.winmin1.setOnClickListener(windowClick);
        binding.winmin2.setOnClickListener(windowClick);
        binding.winmin3.setOnClickListener(windowClick);
        binding.winmin4.setOnClickListener(windowClick);
        // The video view and the status line get separate touch listeners, told apart by the flag
        // 1 or 0.
        binding.textureView.setOnTouchListener(new MainTouchListener(this, 1));
        binding.statelay.setOnTouchListener(new MainTouchListener(this, 0));
        // Fed from dispatchTouchEvent, so flings are seen before child views consume the touch.
        gestureDetector = new GestureDetector(this, new FlingGestureListener(this));
        // Exactly one of the two video areas is visible, chosen by multiWindow.
        binding.morelayout.setVisibility(multiWindow ? View.VISIBLE : View.GONE);
        binding.textureView.setVisibility(multiWindow ? View.GONE : View.VISIBLE);

        // Makes the first onResume load the cameras. clickTabCamera then shows the camera list,
        // still empty at this point.
        needReload = true;
        clickTabCamera();

        // The receiver is registered here and unregistered in onDestroy, so the pair spans the
        // activity's whole life. On Android 13 and later it is registered as not exported, so
        // broadcasts from other apps do not reach it.
        camBroadReceiver = new CamBroadReceiver();
        camBroadReceiver.setCallBackDailog(new CameraEventCallback(this, 0));
        IntentFilter filter = new IntentFilter(CamBroadReceiver.BroadCameraUpdate);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(camBroadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(camBroadReceiver, filter);
        }
        application.startWebServer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard callback and a fresh KeyInputTool are installed on every resume. onPause
        // clears the global call, so hardware keys reach this screen only while it is in front.
        application.initReadKey(new KeyboardCallback(this));
        keyInputTool = new KeyInputTool(this);
        keyInputTool.setUsableBack(false);
        application.setGlobalCall(keyInputTool);
        // A FN tab created earlier would otherwise keep the KeyInputTool of a previous resume.
        if (tabFnFragment != null) {
            tabFnFragment.setKeyInputCall(keyInputTool);
        }
        // Cameras are reloaded and played only after onCreate or after a return from another
        // screen; onPause sets the flag again.
        if (needReload) {
            needReload = false;
            loadCameras(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        needReload = true;
        application.setGlobalCall(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping closes all four windows and leaves full-size play without restarting its
        // window. The onResume that follows reloads and restarts everything through
        // loadCameras(true).
        winTool1.closePlay();
        winTool2.closePlay();
        winTool3.closePlay();
        winTool4.closePlay();
        stopHdPlay(true);
    }

    @Override
    public void onDestroy() {
        // Teardown order: the receiver, the executor and pending messages go first, so no late
        // work reaches PTZ control or the views after they are closed and unbound.
        super.onDestroy();
        unregisterReceiver(camBroadReceiver);
        executor.shutdown();
        uiHandler.removeCallbacksAndMessages(null);
        ptzControl.closeAll();
        if (ptzControl2 != null) {
            ptzControl2.closeAll();
        }
        binding.unbind();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture detector sees every touch, but dispatch continues normally, so child views
        // still get their events.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Message codes: 5 ends the pull refresh and reloads the cameras, 6 hides the list title, 8
     * stops focus, 10 asks the camera for its presets, and 12 stores the PresetBean in msg.obj
     * again, then reads the presets back. Every code, known or not, returns true as handled.
     */
    public final boolean handleUiMessage(Message msg) {
        switch (msg.what) {
            case 5:
                cameraPullList.onRefreshComplete();
                loadCameras(true);
                break;
            case 6:
                binding.listtitle.setVisibility(View.GONE);
                break;
            case 8:
                ptzControl.setFocusStop();
                break;
            case 10:
                ptzControl.getPresets();
                break;
            case 12:
                PresetBean preset = (PresetBean) msg.obj;
                ptzControl.resetPreset(preset.getID(), preset.getToken(), preset.getName(), preset.getOrgJson());
                ptzControl.getPresets();
                break;
        }
        return true;
    }

    @Override
    public void setGlobalCall(EditText[] inputEdits) {
        if (keyInputTool != null) {
            keyInputTool.setInputEdits(inputEdits);
        }
    }

    public boolean isMultiWindow() {
        return multiWindow;
    }

    public boolean isActionTabVisible() {
        // True only when the menu is open and the action tab layout inside it is visible.
        return menuLayout.getVisibility() == View.VISIBLE && actionTabLayout.getVisibility() == View.VISIBLE;
    }

    public static boolean isDialogShowing(MainPTZActivity activity) {
        return (activity.tipDialog != null && activity.tipDialog.isShowing())
                || (activity.dialogSet != null && activity.dialogSet.isShowing())
                || (activity.commDialog != null && activity.commDialog.isShowing())
                || (activity.tabFnFragment != null && activity.tabFnFragment.isShowFNDai());
    }

    // ---------------------------------------------------------------- cameras and windows

    /** Reads the cameras of groupId and restores the saved selection; play fills and starts the windows. */
    public void loadCameras(boolean play) {
        // The DAO may return null; an empty list stands in so the rest of the method needs no null
        // checks.
        cameraList = cameraDao.getBeanFromGroup(groupId);
        if (cameraList == null) {
            cameraList = new ArrayList<>();
        }
        sortCamerasBySlot();
        camListAdapter.resetListData(cameraList);
        String uid = mapDao.getVelFromKey("userCameraBean");
        // The selection is cleared before the scan, so a camera that is no longer in the group is
        // not kept. The first camera whose uid matches the saved one wins, and the first camera of
        // the list is the fallback.
        selectedCamera = null;
        for (CameraBean camera : cameraList) {
            camera.setSelect(false);
            if (selectedCamera == null && Objects.equals(camera.getUid(), uid)) {
                selectedCamera = camera;
            }
        }
        if (selectedCamera == null && !cameraList.isEmpty()) {
            selectedCamera = cameraList.get(0);
        }
        if (selectedCamera != null) {
            selectedCamera.setSelect(true);
            initPtzForCamera(selectedCamera, true);
        }
        secondCamera = null;
        secondCameraIndex = -1;
        // Windows 1 to 4 get the first four cameras in order. With two cameras, for example, the
        // slots become [c1, c2, null, null], and playWindow closes windows 3 and 4.
        if (multiWindow && play) {
            for (int win = 1; win <= 4; win++) {
                cameraSlots[win - 1] = win <= cameraList.size() ? cameraList.get(win - 1) : null;
                playWindow(win);
            }
        } else if (play) {
            playCamera(selectedCamera, hdMode);
        }
        // listOnly is true here, so playback is not started a second time.
        refreshCameraView(selectedCamera, true);
    }

    public void sortCamerasBySlot() {
        if (cameraList != null) {
            // List.sort is stable, so cameras with equal slot IDs keep their DAO order.
            cameraList.sort(Comparator.comparingInt(new CameraSlotIdFunction(3)));
        }
    }

    /** Clears the selection marks; the selected camera stays until another is chosen. */
    public void resetSelection() {
        if (cameraList != null) {
            for (CameraBean camera : cameraList) {
                camera.setSelect(false);
            }
        }
        // The selected camera may belong to another group and so be missing from cameraList; it is
        // unmarked on its own.
        if (selectedCamera != null) {
            selectedCamera.setSelect(false);
        }
        selectedIndex = -1;
    }

    /** True when the windows (or the single view) do not show the first cameras of cameraList. */
    public boolean hasWindowsChanged() {
        if (!multiWindow) {
            // In single view a change means there is no selection, or the selection has left the
            // list.
            return selectedCamera == null || !cameraList.contains(selectedCamera);
        }
        // Windows are compared by uid. With list [A, B], the slots [A, B, null, null] count as
        // unchanged, while [B, A, null, null] count as changed.
        for (int i = 0; i < 4; i++) {
            CameraBean wanted = i < cameraList.size() ? cameraList.get(i) : null;
            if (!sameCamera(cameraSlots[i], wanted)) {
                return true;
            }
        }
        return false;
    }

    /** Window 1..4 that shows the camera, or -1; with addIfMissing it takes the first free window. */
    public int findCameraIndex(CameraBean camera, boolean addIfMissing) {
        if (camera == null) {
            return -1;
        }
        for (int i = 0; i < 4; i++) {
            if (sameCamera(cameraSlots[i], camera)) {
                return i + 1;
            }
        }
        // This only writes the camera into the first empty slot and returns its 1-based number;
        // starting playback is left to the caller. With all four slots taken by other cameras, -1
        // is returned.
        if (addIfMissing) {
            for (int i = 0; i < 4; i++) {
                if (cameraSlots[i] == null) {
                    cameraSlots[i] = camera;
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /** Makes camera the selected one, remembers it for the next start and points PTZ control at it. */
    public void selectCamera(CameraBean camera) {
        // camera must not be null. The saved uid is what loadCameras restores on the next load.
        resetSelection();
        selectedCamera = camera;
        camera.setSelect(true);
        mapDao.inputCrashVel("userCameraBean", camera.getUid(), 1);
        initPtzForCamera(camera, true);
    }

    /**
     * Selects camera number index of the list: 1 when selected, 2 when there is no such camera.
     * The four windows show the list's first four cameras first; an empty list selects none.
     */
    public int selectCameraByIndex(int index) {
        // Only windows whose camera differs from the list are replayed, so windows already showing
        // the right camera keep playing. With an empty list every slot is set to null and closed.
        for (int win = 1; multiWindow && win <= 4; win++) {
            CameraBean wanted = win <= cameraList.size() ? cameraList.get(win - 1) : null;
            if (!sameCamera(cameraSlots[win - 1], wanted)) {
                cameraSlots[win - 1] = wanted;
                playWindow(win);
            }
        }
        // With an empty list PTZ control is cleared, and the index check below then returns 2.
        if (cameraList.isEmpty()) {
            selectedCamera = null;
            ptzControl.clearCameraBean();
            refreshCameraView(null, true);
        }
        if (index < 1 || index > cameraList.size()) {
            return 2;
        }
        CameraBean camera = cameraList.get(index - 1);
        selectCamera(camera);
        // For example, with six cameras, index 5 is selected but selectedIndex stays -1, because
        // only the first four cameras have windows.
        if (multiWindow && index <= 4) {
            selectedIndex = index;
        }
        // In single view listOnly is false, so the new camera is also played in the main view. In
        // multi-window mode only the labels and the status line change.
        refreshCameraView(camera, multiWindow);
        return 1;
    }

    /** Puts newCamera into the window of oldSel and selects it. */
    public static void onCameraChanged(MainPTZActivity activity, CameraBean oldSel, CameraBean newCamera, int windowIndex) {
        // A null camera, or a window outside 1..4, changes nothing.
        if (newCamera == null || windowIndex < 1 || windowIndex > 4) {
            return;
        }
        if (oldSel != null) {
            oldSel.setSelect(false);
        }
        // The new camera replaces the slot's camera and becomes both the second and the selected
        // camera; the window is then replayed with it.
        activity.cameraSlots[windowIndex - 1] = newCamera;
        activity.secondCamera = newCamera;
        activity.secondCameraIndex = windowIndex;
        activity.selectedCamera = newCamera;
        activity.selectedIndex = windowIndex;
        newCamera.setSelect(true);
        activity.initPtzForCamera(newCamera, true);
        activity.playWindow(windowIndex);
        activity.refreshCameraView(newCamera, true);
    }

    /** A tap on a small window selects its camera and restarts it when it stopped. */
    public static void onWinMinClick(MainPTZActivity activity, View view) {
        int win = view == activity.binding.winmin1 ? 1 : view == activity.binding.winmin2 ? 2
                : view == activity.binding.winmin3 ? 3 : view == activity.binding.winmin4 ? 4 : -1;
        // A tap on an empty window, or on a view that is not one of the four, is ignored.
        if (win < 0 || activity.cameraSlots[win - 1] == null) {
            return;
        }
        CameraBean camera = activity.cameraSlots[win - 1];
        activity.selectCamera(camera);
        activity.selectedIndex = win;
        // A window still playing is not restarted, so tapping it only moves the selection.
        if (activity.windowTool(win).isStoped()) {
            activity.playWindow(win);
        }
        activity.refreshCameraView(camera, true);
    }

    public void initPtzForCamera(CameraBean camera, boolean needCallBack) {
        if (camera == null) {
            return;
        }
        // Auto key state is cleared before PTZ control switches to the new camera. The AI tab,
        // once created, follows the selected camera too.
        ptzControl.clearAutoKeyState();
        ptzControl.setCameraBean(camera);
        ptzControl.initDevice(needCallBack);
        if (tabAiFragment != null) {
            tabAiFragment.setCameraBean(camera);
        }
    }

    /** Shows the selection in the list and the windows; without listOnly the camera is played. */
    public void refreshCameraView(CameraBean camera, boolean listOnly) {
        camListAdapter.notifyDataSetChanged();
        if (multiWindow) {
            for (int win = 1; win <= 4; win++) {
                // State 1 only recolours the labels; updateStatusMarker touches the play buttons
                // only for window 0.
                updateStatusMarker(cameraSlots[win - 1], 1, win, windowLabel(win));
            }
        }
        // Empty text and a value of -1 leave just the camera's index and name in the status line.
        buildCameraInfo(camera, "", -1, true, false);
        if (!listOnly) {
            playCamera(camera, hdMode);
        }
    }

    public void playCamera(CameraBean camera, boolean hd) {
        if (camera == null) {
            return;
        }
        if (multiWindow) {
            // In multi-window mode the camera may be placed into the first free window. If no
            // window is free and full-size play is off, nothing is played.
            int win = findCameraIndex(camera, true);
            if (hdPlaying) {
                startHdPlay(camera);
            } else if (win > 0) {
                playWindow(win);
            }
            return;
        }
        // Single view: winTool1 plays into textureView, and the result of startPlay sets both the
        // info text and which of the play and stop buttons is shown.
        winTool1.setPlayCallback(new CameraEventCallback(this, 1));
        selectdPlayerId = camera.getUid();
        boolean playing = winTool1.startPlay(binding.textureView, camera, hd);
        buildMsgInfo(camera, playing ? 1 : 0, 0, binding.playinfo);
        showPlaying(playing);
    }

    public final void playWindow(int win) {
        APlayTool tool = windowTool(win);
        CameraBean camera = cameraSlots[win - 1];
        TextView label = windowLabel(win);
        // An empty window is closed, its decoding budget is released and its label is cleared.
        if (camera == null) {
            tool.closePlay();
            MyPlayerClient.putWinDecod(win, 0);
            label.setText("");
            return;
        }
        if (win == 1) p2pPlayId1 = camera.getUid();
        else if (win == 2) p2pPlayId2 = camera.getUid();
        else if (win == 3) p2pPlayId3 = camera.getUid();
        tool.setPlayCallback(new PlayStateCallback(this, camera, win, label, tool));
        // Without an RTSP URL an ONVIF device query starts, and DeviceInfoCallback receives its
        // result. startPlay is still called straight away.
        if (TextUtils.isEmpty(camera.getRstpUrl())) {
            ONVRtspTool rtspTool = new ONVRtspTool(this);
            rtspTool.setOrmCameraDao(cameraDao);
            rtspTool.setCameraBean(camera);
            rtspTool.setOnvifCallBack(new DeviceInfoCallback(this, camera));
            rtspTool.initDevice(true);
        }
        tool.startPlay(windowView(win), camera, false);
        // The label shows the camera name as state 1 whatever startPlay returns; PlayStateCallback
        // receives the label and the tool for later updates.
        buildMsgInfo(camera, 1, win, label);
    }

    public void stopMainPlay() {
        // In multi-window mode only full-size play is left; the small windows keep playing.
        if (multiWindow) {
            if (hdPlaying) {
                stopHdPlay(false);
            }
            return;
        }
        // Single view uses stopPlay, where onStop and closeWindow use closePlay.
        winTool1.stopPlay();
        buildMsgInfo(selectedCamera, 0, 0, binding.playinfo);
        showPlaying(false);
    }

    /** Releases window win (0 is the main view) and its decoding budget. */
    public void closeWindow(int win) {
        // Window 0 in multi-window mode closes no tool, but its decoding budget is still reset.
        // Numbers above 4 only reset the budget.
        if (win == 0) {
            if (!multiWindow) {
                winTool1.closePlay();
            }
        } else if (win <= 4) {
            windowTool(win).closePlay();
        }
        MyPlayerClient.putWinDecod(win, 0);
    }

    public void startHdPlay(CameraBean camera) {
        // Only a camera already in a window can go full size; unlike playCamera, no window is
        // taken.
        int win = findCameraIndex(camera, false);
        if (!multiWindow || win < 1) {
            return;
        }
        APlayTool tool = windowTool(win);
        // The flag is set before the task is queued, and the grid is hidden before the window's
        // tool moves to textureView. The window's decoding budget is released, since its stream
        // now draws in the main view.
        hdPlaying = true;
        executor.execute(new PtzCommandTask(this, 1, true));
        binding.morelayout.setVisibility(View.GONE);
        binding.textureView.setVisibility(View.VISIBLE);
        MyPlayerClient.putWinDecod(win, 0);
        selectdPlayerId = camera.getUid();
        tool.setPlayCallback(new PlayStateCallback(this, camera, 0, binding.playinfo, tool));
        tool.startPlay(binding.textureView, camera, hdMode);
        buildMsgInfo(camera, 1, 0, binding.playinfo);
    }

    /** Back from full size to the four windows; keepStopped leaves the window stopped. */
    public void stopHdPlay(boolean keepStopped) {
        // Does nothing unless full-size play is on, so onStop may call it unconditionally.
        if (!hdPlaying) {
            return;
        }
        hdPlaying = false;
        executor.execute(new PtzCommandTask(this, 1, false));
        MyPlayerClient.putWinDecod(0, 0);
        binding.textureView.setVisibility(View.GONE);
        binding.morelayout.setVisibility(View.VISIBLE);
        // The window of the current selection is restarted or closed. If the selection is in no
        // window, no window is touched.
        int win = findCameraIndex(selectedCamera, false);
        if (win > 0) {
            if (keepStopped) {
                windowTool(win).closePlay();
            } else {
                playWindow(win);
            }
        }
    }

    public void toggleResolution() {
        hdMode = !hdMode;
        binding.playmodel.setText(hdMode ? "HD" : "SD");
        executor.execute(new PtzCommandTask(this, 3, hdMode));
        // Multi-window mode replays only during full-size play, because playWindow always asks for
        // the sub stream. Single view replays whenever a camera is selected.
        if (multiWindow ? hdPlaying : selectedCamera != null) {
            playCamera(selectedCamera, hdMode);
        }
    }

    public void playclick() {
        playCamera(selectedCamera, hdMode);
    }

    public void stopclick() {
        stopMainPlay();
    }

    public void resolutionclick() {
        toggleResolution();
    }

    public void takePicture() {
        int win = findCameraIndex(selectedCamera, false);
        // The picture comes from the selected camera's small window in grid view, otherwise from
        // textureView.
        TextureView view = multiWindow && !hdPlaying && win > 0 ? windowView(win) : binding.textureView;
        Bitmap bitmap = view.getBitmap();
        if (bitmap == null || selectedCamera == null) {
            return;
        }
        // The file goes into the record folder for the camera's IP ("" when the IP is null), named
        // snap_ plus the current time in milliseconds, as JPEG at quality 90. A type-1 record of
        // it is saved.
        File file = new File(Constant.getRecordPath(Objects.toString(selectedCamera.getIp(), "")), "snap_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            RecordFileBean record = new RecordFileBean(selectedCamera);
            record.setType(1);
            record.setPath(file.getPath());
            record.setName(file.getName());
            new OrmRecordDao(this).updateBb(record);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        new TakePhotoTool(this).initclick(binding.wrootlay, bitmap, getString(R.string.directoryinfo) + " " + file.getPath());
    }

    /** Single view: hides or shows the menu and the status line around the video. */
    public void setfullScreen() {
        // Both parts are shown only when both are hidden. If either is visible, both are hidden,
        // so the first tap from a mixed state hides everything.
        boolean show = menuLayout.getVisibility() != View.VISIBLE && binding.statelay.getVisibility() != View.VISIBLE;
        menuLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.statelay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void showPlaying(boolean playing) {
        binding.playLayout.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.stopLayout.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    public final APlayTool windowTool(int win) {
        // Any number other than 1 to 3, including 0, maps to window 4; the same holds for
        // windowView and windowLabel.
        return win == 1 ? winTool1 : win == 2 ? winTool2 : win == 3 ? winTool3 : winTool4;
    }

    public final TextureView windowView(int win) {
        return win == 1 ? binding.winmin1 : win == 2 ? binding.winmin2 : win == 3 ? binding.winmin3 : binding.winmin4;
    }

    public final TextView windowLabel(int win) {
        return win == 1 ? binding.winmin1tv : win == 2 ? binding.winmin2tv : win == 3 ? binding.winmin3tv : binding.winmin4tv;
    }

    public static boolean sameCamera(CameraBean a, CameraBean b) {
        // Equal when both are the same reference, including two nulls, or when both are non-null
        // with equal uids (two null uids count as equal).
        return a == b || (a != null && b != null && Objects.equals(a.getUid(), b.getUid()));
    }

    // ---------------------------------------------------------------- status texts

    /** The status line: camera name and the last message; action messages are kept for later. */
    public void buildCameraInfo(CameraBean camera, String text, float value, boolean withName, boolean isAction) {
        // The text is set on the UI thread, so callbacks from other threads may call this. A value
        // of 0 or more is appended, formatted by getFloatFromOrg with 1. For example, camera index
        // 3, text "Zoom" and value 2 give "3 <name>  Zoom " followed by the formatted 2.
        runOnUiThread(() -> {
            String info = text == null ? "" : text;
            if (value >= 0) {
                info = info + " " + BarvelBean.getFloatFromOrg(value, 1);
            }
            if (withName && camera != null) {
                info = camera.getIndex() + " " + camera.getAliasOrName() + "  " + info;
            }
            binding.titletv.setText(info);
        });
        // Stored at once on the calling thread, and without the value.
        if (isAction) {
            lastActionText = text;
        }
    }

    public void buildMsgInfo(CameraBean camera, int state, int winIndex, TextView view) {
        if (camera == null) {
            view.setText("");
            return;
        }
        // Windows get a "2: " style prefix. Any state other than 1 appends the reset string to the
        // name.
        String name = (winIndex > 0 ? winIndex + ": " : "") + camera.getAliasOrName();
        view.setText(state == 1 ? name : name + " - " + getString(R.string.reset));
    }

    /** Marks the window label of the selected camera. */
    public void updateStatusMarker(CameraBean camera, int state, int winIndex, TextView view) {
        // Selection is matched by uid, so a different object for the same camera still counts as
        // selected.
        boolean selected = camera != null && sameCamera(camera, selectedCamera);
        view.setTextColor(getColor(selected ? R.color.kdtbtvpress : R.color.whitesmoke));
        // A failed state on the main view (window 0) brings the play button back.
        if (state != 1 && winIndex == 0) {
            showPlaying(false);
        }
    }

    public void updateFocusExpWb(String focus, String exposure, String whiteBalance) {
        binding.focusmd.setText("AF: " + focus);
        binding.expmd.setText("AE: " + exposure);
        binding.wdmd.setText("AWB: " + whiteBalance);
    }

    // ---------------------------------------------------------------- keys and LEDs

    /** The key background colour chosen in the LED settings ("LED_BG_Color", white by default). */
    public int getLedColor() {
        String color = mapDao.getVelFromKey("LED_BG_Color");
        try {
            // An empty value or one that is not a number gives 0.
            return TextUtils.isEmpty(color) ? 0 : Integer.parseInt(color);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Lights a camera key (off: back to the background colour). */
    public void sendKey(int key, boolean off) {
        // Keys of 0 or below are ignored. The colour task runs on the executor, in order with the
        // other LED tasks.
        if (key > 0) {
            executor.execute(new KeyColorTask(key, this, off));
        }
    }

    /** A mode key (125 camera, 126 group, 127 preset, 128 digits) or a preset key (121-124). */
    public void onKeyPressed(int keyValue) {
        // The keys to clear are taken from the state before the change; the number model and its
        // label come from the new state. Key 127 sets the task's preset flag.
        int[] clearKeys = keyState.getClearColors(keyValue, true);
        keyState.setStateFromKey(keyValue, KeyStateBean.State_Activate);
        ptzControl.setNumberModel(keyState.getFuctionIntFromkey(keyValue, KeyStateBean.State_Activate));
        binding.numfuntv.setText(keyState.getNumFuctionFromkey(keyValue, KeyStateBean.State_Activate));
        executor.execute(new PresetSendTask(this, clearKeys, keyValue, keyValue == 127, layoutMode));
    }

    /**
     * Keys 119 and 120 send F1 and F2 of the hardware page's FN configuration; with none saved, the
     * first command of the FN tab's keys 1 and 2.
     */
    public static void applyFnConfig(MainPTZActivity activity, boolean first) {
        String json = activity.mapDao.getVelFromKey(Constant.FN_HEX_Key);
        // Cases: key 119 uses F1 of the saved configuration, or F1 of "FNCmdDbKeys1" when none is
        // saved. Key 120 uses F2 of the saved configuration, or else F1 of "FNCmdDbKeys2".
        boolean second = !first && !TextUtils.isEmpty(json);
        if (TextUtils.isEmpty(json)) {
            json = activity.mapDao.getVelFromKey("FNCmdDbKeys" + (first ? 1 : 2));
        }
        FNConfig config = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, FNConfig.class);
        String hex = config == null ? null : second ? config.getF2Hex() : config.getF1Hex();
        // A missing configuration or an empty command changes neither the label nor the camera.
        if (TextUtils.isEmpty(hex)) {
            return;
        }
        String name = second ? config.getF2Name() : config.getF1Name();
        (first ? activity.binding.f1tv : activity.binding.f2tv).setText(name);
        activity.ptzControl.setFNVisca(true, hex, name);
    }

    /** Lights the key of the tab just opened and turns the previous tab key back. */
    public static void handleKey(MainPTZActivity activity, int keyValue) {
        // tabKey is recorded for every key, but keys 121 and above change no LEDs.
        int previous = activity.tabKey;
        activity.tabKey = keyValue;
        if (keyValue >= 121) {
            return;
        }
        // Key numbers map to LED index key minus 100, so key 105 drives LED 5. The previous tab
        // key gets the background colour back only when it differs from the new one. previous is
        // captured before the task runs, so a later tab change cannot alter it.
        activity.executor.execute(() -> {
            if (previous > 0 && previous != keyValue) {
                activity.application.sendXlongTTL(InputKeyTools.setKeyColorType(activity.getLedColor(), previous - 100));
            }
            activity.application.sendXlongTTL(InputKeyTools.setKeyColorType(activity.pageSize, keyValue - 100));
        });
    }

    // ---------------------------------------------------------------- menu and tabs

    public void toggleMenu() {
        boolean show = menuLayout.getVisibility() != View.VISIBLE;
        menuLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // The new visibility is also queued to PTZ control as task code 0.
        executor.execute(new PtzCommandTask(this, 0, show));
    }

    public final void showList(TextView tab, android.widget.ListAdapter adapter) {
        // The menu is opened when hidden. The bar controls depend on listMode, so callers set
        // listMode before calling.
        if (menuLayout.getVisibility() != View.VISIBLE) {
            toggleMenu();
        }
        TextView[] tabs = {binding.tabCamera, binding.tabGroup, binding.tabPreset, binding.tabTour, binding.tabBar};
        for (TextView t : tabs) {
            t.setTextColor(getColor(t == tab ? R.color.kdtbtvpress : R.color.whitesmoke));
        }
        boolean bars = listMode == 4;
        binding.barbtlay.setVisibility(bars ? View.VISIBLE : View.GONE);
        binding.barbtline.setVisibility(bars ? View.VISIBLE : View.GONE);
        binding.barpagetv.setVisibility(bars ? View.VISIBLE : View.GONE);
        cameraPullList.getRefreshableView().setAdapter(adapter);
    }

    public void clickTabCamera() {
        // Group-camera mode (3) is kept, so returning to this tab after choosing a group still
        // shows that group's cameras.
        if (listMode != 3) {
            listMode = -1;
        }
        camListAdapter.resetListData(cameraList);
        showList(binding.tabCamera, camListAdapter);
    }

    public void clickTabGroup() {
        listMode = 1;
        groupList = new ArrayList<>();
        // "All" is always the first entry; groups 1 to 9 follow from GroupMap, and empty or
        // missing entries are skipped.
        GroupBean all = new GroupBean();
        all.setId(OrmCameraDao.GroupIdALL);
        all.setName("All");
        groupList.add(all);
        for (int i = 1; Constant.GroupMap != null && i < 10; i++) {
            String json = Constant.GroupMap.get(i);
            if (!TextUtils.isEmpty(json)) {
                groupList.add(GsonUtils.fromJson(json, GroupBean.class));
            }
        }
        // The adapter is told the current group so it can mark it.
        groupAdapter.setGroupID(groupId);
        groupAdapter.resetListData(groupList);
        showList(binding.tabGroup, groupAdapter);
    }

    public void clickTabPreset() {
        listMode = 2;
        presetList = selectedCamera == null ? null : selectedCamera.getPresetList();
        // A non-ONVIF camera without stored presets shows presets 1 to 9. An ONVIF camera shows
        // what is stored, possibly nothing, and asks the camera for its presets.
        if (selectedCamera != null && (presetList == null || presetList.isEmpty())
                && !selectedCamera.getProtocol().equals(PTZControl.Protocols.onvif.name())) {
            presetList = createDefaultPresets();
        }
        presetAdapter.resetListData(presetList);
        ptzControl.setPresetZore(presetAdapter.isPresetZore());
        showList(binding.tabPreset, presetAdapter);
        if (selectedCamera != null && selectedCamera.getProtocol().equals(PTZControl.Protocols.onvif.name())) {
            ptzControl.getPresets();
        }
    }

    public void clickTabTour() {
        listMode = 5;
        tourList = selectedCamera == null ? null : selectedCamera.getSceneBeanList();
        // The tour state from PTZ control is given to the adapter before the list.
        tourAdapter.setLastItemObj(ptzControl.getTourInfo());
        tourAdapter.resetListData(tourList);
        showList(binding.tabTour, tourAdapter);
    }

    public void clickTabBar() {
        listMode = 4;
        loadBarBeans();
        barListAdapter.clearSelet();
        barListAdapter.resetListData(barList);
        // For example, page 2 shows "Page 2/3".
        binding.barpagetv.setText("Page " + groupPage + "/3");
        showList(binding.tabBar, barListAdapter);
    }

    /** Fills barList with page groupPage: 1 speeds, 2 gains and exposure, 3 colour. */
    public void loadBarBeans() {
        // Any page other than 2 or 3 builds page 1. A null list from PTZ control becomes empty, so
        // the adapter always gets a list.
        if (groupPage == 2) {
            barList = ptzControl.getImageOptBars(false);
        } else if (groupPage == 3) {
            barList = ptzControl.getColorOptBars(false);
        } else {
            barList = new ArrayList<>();
            // Page 1 is built here and not read from the camera; the preset speed bar has 19 as
            // its second argument, where the others have 10.
            barList.add(new BarvelBean("PT Speed", 10, 1, Constant.PTSpeedVel, BarvelBean.BarType.PTSpeed));
            barList.add(new BarvelBean("Zoom Speed", 10, 1, Constant.ZoomSpeedVel, BarvelBean.BarType.ZoomSpeed));
            barList.add(new BarvelBean("Focus Speed", 10, 1, Constant.FocusSpeed, BarvelBean.BarType.FocusSpeed));
            barList.add(new BarvelBean("Preset Speed", 19, 1, Constant.PresetSpeedVel, BarvelBean.BarType.PresetSpeed));
            barList.add(new BarvelBean("Preset Zoom Speed", 10, 1, Constant.PresetZoomSpeedVel, BarvelBean.BarType.PresetZSpeed));
        }
        if (barList == null) {
            barList = new ArrayList<>();
        }
    }

    public final void showTab(TextView tab, Fragment fragment) {
        if (menuLayout.getVisibility() != View.VISIBLE) {
            toggleMenu();
        }
        // The fragment replaces whatever is in ptzfragment; commit is asynchronous, so the
        // fragment is not attached when this returns.
        tabId = tab.getId();
        TextView[] tabs = {binding.tabColortv, binding.tabImagetv, binding.tabOSDtv, binding.tabFNtv, binding.tabAItv};
        for (TextView t : tabs) {
            t.setTextColor(getColor(t == tab ? R.color.kdtbtvpress : R.color.whitesmoke));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.ptzfragment, fragment).commit();
    }

    public void clickTabColor() {
        // Each tab fragment is created once, given PTZ control, and reused on later clicks.
        if (tabColorFragment == null) {
            tabColorFragment = new TabColorFragment();
            tabColorFragment.setPtzControl(ptzControl);
        }
        showTab(binding.tabColortv, tabColorFragment);
    }

    public void clickTabImg() {
        if (tabImgFragment == null) {
            tabImgFragment = new TabImgFragment();
            tabImgFragment.setPtzControl(ptzControl);
        }
        showTab(binding.tabImagetv, tabImgFragment);
    }

    public void clickTabOSD() {
        if (tabOSDFragment == null) {
            tabOSDFragment = new TabOSDFragment();
            tabOSDFragment.setPtzControl(ptzControl);
            tabOSDFragment.setTheApplication(application);
            tabOSDFragment.setMainPTZActivity(this);
        }
        showTab(binding.tabOSDtv, tabOSDFragment);
    }

    public void clickTabFN() {
        if (tabFnFragment == null) {
            tabFnFragment = new TabFNBTFragment();
            tabFnFragment.setPtzControl(ptzControl);
            // Gets the KeyInputTool current at creation; onResume hands it each newer one.
            tabFnFragment.setKeyInputCall(keyInputTool);
        }
        showTab(binding.tabFNtv, tabFnFragment);
    }

    public void clickAiTrack() {
        if (tabAiFragment == null) {
            tabAiFragment = new TabfnFragment();
        }
        showTab(binding.tabAItv, tabAiFragment);
        // The AI tab is given the selected camera on each opening, not only on creation.
        if (selectedCamera != null) {
            tabAiFragment.setCameraBean(selectedCamera);
        }
    }

    public void setting() {
        // Opens the settings through the same path as the settings button, code 5.
        new ClickActionListener(this, 5).onClick(binding.setLayout);
    }

    public void webGuiClick() {
        // Without a selected camera only a toast is shown. Otherwise its address and login are
        // passed to WebActivity as extras.
        if (selectedCamera == null) {
            Tools.showToast(R.string.list_no_device_msg);
            return;
        }
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("ip", selectedCamera.getIp());
        intent.putExtra("name", selectedCamera.getAliasOrName());
        intent.putExtra("user", selectedCamera.getUser());
        intent.putExtra("password", selectedCamera.getPassword());
        startActivity(intent);
    }

    // ---------------------------------------------------------------- presets and tours

    public static List<PresetBean> createDefaultPresets() {
        List<PresetBean> presets = new ArrayList<>();
        // Presets 1 to 9, each with name and token equal to its number as text; every call returns
        // a new list.
        for (int i = 1; i < 10; i++) {
            PresetBean preset = new PresetBean();
            preset.setID(i);
            preset.setName(String.valueOf(i));
            preset.setToken(String.valueOf(i));
            presets.add(preset);
        }
        return presets;
    }

    /** Opens the preset editor; a preset that is not in the shown list is stored again (reset). */
    public void showEditPreset(PresetBean preset) {
        // A preset missing from the shown list is opened in reset mode; membership is tested with
        // contains, so it follows PresetBean's equals.
        boolean reset = presetList == null || !presetList.contains(preset);
        EditPresetDialog dialog = new EditPresetDialog(this, new PresetSubmitListener(this, reset), preset);
        dialog.setOnvif(selectedCamera != null && selectedCamera.getProtocol().equals(PTZControl.Protocols.onvif.name()));
        dialog.show();
        // The edit fields are registered after show, so the hardware keys type into this dialog.
        setGlobalCall(dialog.getEditTexts());
    }

    /** Stores the new name in the selected camera's presets and renames it on an ONVIF camera. */
    public static void updatePresetName(MainPTZActivity activity, PresetBean preset) {
        CameraBean camera = activity.selectedCamera;
        if (camera == null) {
            return;
        }
        List<PresetBean> presets = camera.getPresetList();
        // A camera without presets starts from the defaults, so its saved list becomes presets 1
        // to 9 with this one renamed.
        if (presets == null || presets.isEmpty()) {
            presets = createDefaultPresets();
        }
        boolean found = false;
        // Matching is by ID, and every entry with that ID is renamed; a preset with no match is
        // appended.
        for (PresetBean p : presets) {
            if (p.getID() == preset.getID()) {
                p.setName(preset.getName());
                found = true;
            }
        }
        if (!found) {
            presets.add(preset);
        }
        // The list is written back as JSON and saved before the camera is renamed. The shown list
        // is replaced only while the preset tab is open.
        camera.resetPresetListJson(presets);
        activity.cameraDao.updateBbOnly(camera);
        if (camera.getProtocol().equals(PTZControl.Protocols.onvif.name())) {
            activity.ptzControl.setPreset(preset.getID(), preset.getToken(), preset.getName());
        }
        if (activity.listMode == 2) {
            activity.presetList = presets;
            activity.presetAdapter.resetListData(presets);
        }
    }

    /** The tour editor for a camera; a null scene makes a new tour. */
    public static void showTourDialog(MainPTZActivity activity, CameraBean camera, SceneBean scene) {
        if (camera == null) {
            return;
        }
        boolean isNew = scene == null;
        // A new tour is named "Tour" with a time of 5; the left title icon is hidden for it.
        if (isNew) {
            scene = new SceneBean();
            scene.setName("Tour");
            scene.setTime(5);
        }
        List<PresetBean> presets = camera.getPresetList();
        if (presets == null || presets.isEmpty()) {
            presets = createDefaultPresets();
        }
        // The selected presets are a separate list, taken from the scene against the camera's
        // presets or the defaults. The adapter, its move callback and the dialog listener all work
        // on this one list.
        ArrayList<PresetBean> selected = new ArrayList<>(scene.getPresets(presets));
        DialogTourAddBinding tourBinding = DialogTourAddBinding.inflate(activity.getLayoutInflater());
        tourBinding.nameet.setText(scene.getName());
        tourBinding.timeet.setText(String.valueOf(scene.getTime()));
        CamTourAdapter adapter = new CamTourAdapter(activity, selected);
        adapter.setCallBackDailog(new PresetMoveCallback(adapter, selected));
        tourBinding.pollResList.setAdapter(adapter);
        String rightText = activity.getString(R.string.Add);
        activity.dialogOpen = false;
        // dialogOpen is reset, and the dialog is kept in commDialog, where isDialogShowing sees
        // it.
        activity.commDialog = new CommDialog(activity, tourBinding.getRoot());
        activity.commDialog.setTitleStr(scene.getName())
                .setLeftBtnText(activity.getString(R.string.cancel))
                .setRightBtnText(rightText)
                .setTitleLeftImgVisibility(isNew ? View.GONE : View.VISIBLE)
                .setTitleRightImgVisibility(View.VISIBLE)
                .setOnDialogClickListener(new SceneEditDialogListener(activity, rightText, adapter, presets,
                        selected, scene, tourBinding.nameet, tourBinding.timeet, camera, isNew));
        activity.commDialog.show();
        // The name and time fields receive hardware key input while the dialog is open.
        activity.setGlobalCall(new EditText[]{tourBinding.nameet, tourBinding.timeet});
    }
}
