/*
 * Settings screen that shows the saved camera list and lets the user add, search for, reorder and
 * delete cameras. When the view is created, the cameras are read through DBHelper, ordered by slot
 * ID and handed to CamSetListAdapter inside a pull-to-refresh list. updateRecyclerViewData later
 * refills that same list object in place and resets the adapter. ONVIF, VISCA and NDI searches
 * each create a fresh OnvifDeviceQueue, show a SpotsDialog progress dialog and run discovery off
 * the main thread. UI work is sent back through runOnUiThread tasks and the main-looper
 * MessageRouter, and reorder requests run one at a time on a single-thread executor.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellatec.client_a.onvif.FindDevicesTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.tool.DisplayUtil;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.CamSetListAdapter;
import com.evvelix.fomako.kd.live.data.DBHelper;
import com.evvelix.fomako.kd.live.data.OnvifDeviceQueue;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingCamlistBinding;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;
import com.evvelix.fomako.kd.live.tool.AutoFindAllTool;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;
import com.evvelix.fomako.kd.live.view.DialogSearchResultList;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;
import com.evvelix.fomako.kd.live.view.dialog.DialogBaseSet;

import app.dialog.MessageRouter;

import android.support.v4.media.BackgroundJob;
import android.support.v4.media.SearchResultRecall;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dalbemex.devolay.Devolay;
import me.dalbemex.devolay.find.NdiDiscoverer;

public class CamListFragment extends BaseFragment implements View.OnClickListener {
    public static final String VISCA_SONY_TYPE = "visca-over-ip-udp-sony";
    public FragmentSettingCamlistBinding fragmentBinding;
    public ListView listView;
    /**
     * Shared by the adapter, the background move tasks and updateRecyclerViewData. It is volatile
     * so a new list assigned here is seen by those threads; the list object itself is refilled in
     * place rather than replaced after setup.
     */
    public volatile List cameraBeans = new ArrayList<>();
    public CamSetListAdapter cameraAdapter;
    public PullToRefreshListView cameraListView;
    public OrmCameraDao cameraDao = null;
    public OnvifDeviceQueue deviceQueue;
    public DBHelper dbHelper;
    public KeyInputCall keyInputCall;
    public volatile AutoFindAllTool autoFindTool;
    public AlertDialog progressDialog;
    public AlertDialogConfirm confirmDialog;
    public volatile DialogSearchResultList searchResultDialog;
    public volatile DialogBaseSet searchResultDialogBase;
    /**
     * A single worker thread, so move and move-to-top tasks run strictly in the order they were
     * submitted and never overlap while they rearrange cameraBeans.
     */
    public volatile ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public final MessageRouter uiHandler = new MessageRouter(this, Looper.getMainLooper(), 5);
    /**
     * Cleared just before an NDI discovery starts, so later taps only show the progress dialog and
     * do not launch a second discoverer while this stays false.
     */
    public volatile boolean canStartNdiDiscovery = true;
    /**
     * Chooses the search that searchDHipc runs when it gets a negative model: 1 is ONVIF, 2 is
     * VISCA and 3 is NDI; any other value runs nothing.
     */
    public int searchMode = 0;

    /**
     * Static helper that checks the activity is still alive and the dialog is actually showing
     * before it posts the dismissal task to the UI thread, because a dialog must be touched on the
     * main thread.
     */
    public static void dismissProgressOnUi(CamListFragment fragment) {
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
            Dialog dialog = fragment.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                fragment.getActivity().runOnUiThread(new CamListRunnable(fragment, 0));
            }
        }
    }

    /**
     * Gives every view in the array the same background colour; an empty array changes nothing.
     */
    public static void setViewsBackground(CamListFragment fragment, TextView[] views, int color) {
        for (int i = 0; i < views.length; i++) {
            views[i].setBackgroundColor(color);
        }
    }

    /**
     * Builds the result-list dialog over the current deviceQueue, keeps both the helper and the
     * dialog it creates, and attaches a recall callback bound to this fragment.
     */
    public static void createSearchResultDialog(CamListFragment fragment) {
        fragment.searchResultDialog = new DialogSearchResultList(fragment, fragment.deviceQueue, fragment.getActivity());
        fragment.searchResultDialogBase = fragment.searchResultDialog.createSearchResultDialog();
        fragment.searchResultDialog.setRecallApi(new SearchResultRecall(fragment, fragment.searchResultDialog));
    }

    /**
     * Sorts by slot ID only on API 24 and above, where List.sort exists; on older devices the list
     * keeps its database order. The adapter refresh is always posted to the UI thread.
     */
    public static void sortAndRefreshList(CamListFragment fragment) {
        if (fragment.cameraBeans != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fragment.cameraBeans.sort(Comparator.comparingInt(CameraBean::getSlotID));
        }
        if (fragment.cameraAdapter != null) {
            fragment.getActivity().runOnUiThread(new CamListRunnable(fragment, 1));
        }
    }

    @Nullable
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data binding inflates the layout, and setUi(this) lets the layout reach this fragment's
        // public methods.
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_camlist, container, false);
        // onDestroy shuts the executor down, and the settings screen shows this same instance again.
        if (singleExecutor.isShutdown()) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        cameraListView = fragmentBinding.cameralistlay;
        fragmentBinding.setUi(this);
        fragmentBinding.manualSearch.setOnClickListener(this);
        return fragmentBinding.getRoot();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        // Dialogs and the auto-search progress are torn down before super.onDestroy so no window
        // outlives the activity; the binding is released last.
        dismissProgressDialog();
        if (searchResultDialogBase != null && searchResultDialogBase.isShowing()) {
            searchResultDialogBase.dismiss();
        }
        if (autoFindTool != null && autoFindTool.isShowFinding()) {
            autoFindTool.destroyAutoSearchProgressDialog();
        }
        singleExecutor.shutdown();
        super.onDestroy();
        if (fragmentBinding != null) {
            fragmentBinding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraDao = new OrmCameraDao(getActivity());
        dbHelper = new DBHelper(getActivity());
        if (cameraListView != null) {
            listView = cameraListView.getRefreshableView();
            listView.setSelector(R.color.transparent);
            if (listView != null && cameraDao != null) {
                // onViewCreated replaces the initial empty list with the database result, so the
                // adapter built below holds this exact object.
                cameraBeans = dbHelper.getAllDevicesFromDatabaseNormal();
                if (cameraBeans != null) {
                    boolean find = false;
                    if (cameraBeans != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !cameraBeans.isEmpty()) {
                        find = hasSlotAboveFive();
                    }
                    if (find) {
                        cameraBeans.sort(Comparator.comparingInt(CameraBean::getSlotID));
                    } else {
                        // Renumber the slots so the stored order is kept
                        for (int i = 0; i < cameraBeans.size(); i++) {
                            ((CameraBean) cameraBeans.get(i)).setSlotID(1000000 + i);
                            // Each renumbered camera is written back. This matters because
                            // updateRecyclerViewData only sorts when a loaded slot is above 5,
                            // and every renumbered value is. For example, three cameras
                            // get 1000000, 1000001 and 1000002.
                            cameraDao.updateBbOnly(((CameraBean) cameraBeans.get(i)));
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cameraBeans.sort(Comparator.comparingInt(CameraBean::getSlotID));
                        }
                    }
                }
                // The adapter receives the same list instance, so later in-place changes show up
                // after a notify or reset.
                cameraAdapter = new CamSetListAdapter(getActivity(), cameraBeans);
                cameraAdapter.setCallBackDailog(new CameraItemCallback(this));
                listView.setAdapter(cameraAdapter);
                cameraListView.setOnRefreshListener(new RefreshListener(this));
                cameraListView.setOnLastItemVisibleListener(new LastItemListener(this));
            }
        }
    }

    /**
     * A non-negative model always runs an ONVIF search over the range. A negative model defers to
     * searchMode; for example, model -1 with searchMode 2 runs a VISCA search from start to end.
     */
    public void searchDHipc(String start, String end, int model) {
        if (model < 0) {
            if (searchMode == 1) {
                searchOnvifDevices(start, end);
            } else if (searchMode == 2) {
                clickGetVisca(start, end);
            } else if (searchMode == 3) {
                clickGetNdi();
            }
        } else {
            searchOnvifDevices(start, end);
        }
    }

    /**
     * Any earlier auto-search tool is destroyed, and its result dialog is closed, before a new
     * tool starts. This way only one search owns the progress and result dialogs; the new search
     * starts with mode 0 and an empty range.
     */
    public void clickAutoSearch() {
        setState(true);
        if (autoFindTool != null) {
            autoFindTool.destroyAutoSearchProgressDialog();
            autoFindTool = null;
            if (searchResultDialogBase != null && searchResultDialogBase.isShowing()) {
                searchResultDialogBase.dismiss();
            }
        }
        autoFindTool = new AutoFindAllTool();
        autoFindTool.setCallBackDailog(new TallyCallback(CamListFragment.this, 0));
        autoFindTool.startFindDevices(mActivity, 0, "", "");
    }

    public void clickCustomSearch() {
        View text_content = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pro_format, null);
        int height = DisplayUtil.dp2px(335.0F, mActivity);
        int width = DisplayUtil.dp2px(290.0F, mActivity);
        CommDialog dialog = new CommDialog(mActivity, text_content);
        dialog.setTitleStr(mActivity.getString(R.string.manual_protocol))
                .setWindowSize(width, height)
                .setDialogBottomVisibility(View.GONE)
                .setTitleLeftImgVisibility(View.GONE)
                .setTitleRightImgVisibility(View.VISIBLE)
                .setTitleLineVisibility(View.VISIBLE)
                .setTitleRightImgDraw(R.mipmap.close1_normal)
                .show();
        TextView wallfromt1 = text_content.findViewById(R.id.wallfromt1);
        TextView wallfromt4 = text_content.findViewById(R.id.wallfromt4);
        TextView wallfromt9 = text_content.findViewById(R.id.wallfromt9);
        // The entries are not in array order: the first view shows protocolNet[1], the second
        // protocolNet[0] and the third protocolNet[2]. Each listener gets the whole group of views
        // plus its own view and the dialog.
        wallfromt1.setText(Constant.protocolNet[1]);
        wallfromt4.setText(Constant.protocolNet[0]);
        wallfromt9.setText(Constant.protocolNet[2]);
        TextView[] curViews = {wallfromt1, wallfromt4, wallfromt9};
        wallfromt1.setOnClickListener(new CamListModeOneClickListener(this, curViews, wallfromt1, dialog));
        wallfromt4.setOnClickListener(new CamListModeTwoClickListener(this, curViews, wallfromt4, dialog));
        wallfromt9.setOnClickListener(new CamListTabClickListener(this, curViews, wallfromt9, dialog));
        dialog.setOnDialogClickListener(new DismissDialogListener(dialog));
    }

    public void clickManualSearch() {
        setState(true);
        DialogAddDevice dialogAddDevice = new DialogAddDevice(this, getActivity(), getString(R.string.manual_add));
        dialogAddDevice.createDialog(null);
        if (keyInputCall != null) {
            keyInputCall.setGlobalCall(dialogAddDevice.getEditTexts());
        }
    }

    /**
     * Only redraws the adapter from the current list; it does not reload from the database.
     */
    public void setState(final boolean isView) {
        cameraAdapter.notifyDataSetChanged();
    }

    public void clickDeleteAll() {
        // The confirm dialog is created once and reused, but its message and listener are set
        // again on every call.
        if (confirmDialog == null) {
            confirmDialog = new AlertDialogConfirm(getActivity());
        }
        confirmDialog.setMessge(getActivity().getString(R.string.Are_you_sure_to_delete_All));
        confirmDialog.setOnDialogClickListener(new ClearCameraListListener(this));
        confirmDialog.show();
    }

    public void clickGetNdi() {
        // NDI search needs Devolay to be initialised first; otherwise only a short toast is shown.
        if (Devolay.isIsInited()) {
            deviceQueue = new OnvifDeviceQueue();
            progressDialog = new SpotsDialog.Builder().setContext(getActivity()).build();
            progressDialog.setMessage(getString(R.string.auto_search_progress_dialog_message));
            progressDialog.show();
            if (getActivity() != null && !getActivity().isDestroyed() && canStartNdiDiscovery) {
                canStartNdiDiscovery = false;
                NdiDiscoverer discoverer = new NdiDiscoverer(getActivity());
                // Discovery is limited to the 6000L value given here, and results arrive through
                // NdiDiscoveryCallback.
                discoverer.startDiscovery(new NdiDiscoveryCallback(this), 6000L);
            }
        } else {
            ToastUtils.showShort("NDI init Fail");
        }
    }

    public void clickGetVisca() {
        clickGetVisca("", "");
    }

    public void clickGetVisca(String ipStart, String ipEnd) {
        progressDialog = new SpotsDialog.Builder().setContext(getActivity()).build();
        progressDialog.setMessage(getString(R.string.auto_search_progress_dialog_message));
        progressDialog.show();
        // Each VISCA search starts with a fresh queue, so results from an earlier search are not
        // mixed in. The scan runs on a plain new thread.
        deviceQueue = new OnvifDeviceQueue();
        new Thread(new BackgroundJob(this, ipStart, 6, ipEnd)).start();
    }

    public void switchCameraIndex(final long cameraId, final boolean isView) {
        if (cameraBeans == null) {
            return;
        }
        // The move is queued rather than run here, so it happens off the UI thread and after any
        // earlier queued moves.
        singleExecutor.submit(new MoveCameraTask(this,cameraId,isView));
    }

    public void switchCameraTop(final long cameraId, final boolean isView) {
        if (cameraBeans == null) {
            return;
        }
        singleExecutor.submit(new MoveCameraToTopTask(this, cameraId, isView));
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void updateRecyclerViewData() {
        // The list is cleared and refilled in place, so the adapter and the background tasks keep
        // sharing one object. Unlike onViewCreated, no slot renumbering happens here.
        cameraBeans.clear();
        cameraBeans.addAll(dbHelper.getAllDevicesFromDatabaseNormal());

        if (cameraBeans != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!cameraBeans.isEmpty()) {
                // Sorting happens only when some camera's slot is above 5, for example after
                // the 1000000-based renumbering; otherwise the database order is kept.
                if (hasSlotAboveFive()) {
                    cameraBeans.sort(Comparator.comparingInt(CameraBean::getSlotID));
                }
            }
        }

        cameraAdapter.resetListData(cameraBeans);
    }

    /** True when some loaded camera has a slot above 5. */
    private boolean hasSlotAboveFive() {
        for (int i = 0; i < cameraBeans.size(); i++) {
            if (((CameraBean) cameraBeans.get(i)).getSlotID() > 5) {
                return true;
            }
        }
        return false;
    }

    public final void searchOnvifDevices(String ipStart, String ipEnd) {
        deviceQueue = new OnvifDeviceQueue();

        // The soft keyboard is hidden, if active, before the progress dialog appears.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }

        progressDialog = new SpotsDialog.Builder().setContext(getActivity()).build();
        progressDialog.setMessage(getString(R.string.auto_search_progress_dialog_message));
        progressDialog.show();
        FindDevicesTool findDevicesTool = new FindDevicesTool();
        // Devicestype is static, so it is reset on the class before each search instead of on the
        // new instance.
        FindDevicesTool.Devicestype = "";
        new Thread(new OnvifDiscoverTask(this, findDevicesTool, ipStart, ipEnd)).start();
    }

    public List<CameraBean> getCameraBeanList() {
        // Returns the live shared list, not a copy, so callers see later clears and refills.
        return this.cameraBeans;
    }

    public void setKeyInputCall(KeyInputCall keyInputCall) {
        this.keyInputCall = keyInputCall;
    }
}
