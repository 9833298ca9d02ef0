/*
 * Builds the device search-result dialog from a queue of discovered ONVIF devices and handles its
 * buttons. The buttons add the selected devices through DialogAddUserInfo, toggle select-all,
 * cancel, or search an IP range through CamListFragment. The constructor empties the queue into
 * list rows, createSearchResultDialog shows the dialog and wires its views and adapter, and
 * onClick depends on both having run. setNDI can switch range search off, and then the search
 * button only shows a not-supported tip.
 */
package com.evvelix.fomako.kd.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.tool.NetUtil;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.DeviceSearchResultAdapter;
import com.evvelix.fomako.kd.live.data.DBHelper;
import com.evvelix.fomako.kd.live.data.DeviceSearchResultItem;
import com.evvelix.fomako.kd.live.data.OnvifDeviceQueue;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.interfaces.RecallApi;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddUserInfo;
import com.evvelix.fomako.kd.live.view.dialog.DialogBaseSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DialogSearchResultList implements View.OnClickListener {
    /**
     * The fragment's activity when a fragment is given, otherwise ctx.
     */
    public final Activity activity;
    public final CamListFragment fragment;
    public DeviceSearchResultAdapter adapter;
    public DialogBaseSet dialog;
    /**
     * Filled once in the constructor and given to the adapter as its rows.
     */
    public final ArrayList searchResults = new ArrayList();
    public EditText startIpEditText;
    public EditText endIpEditText;
    /**
     * Replaced on every createSearchResultDialog call by a fresh read through a new DBHelper.
     */
    public List devices = new ArrayList();
    /**
     * Volatile, so a value set from another thread is seen by the next search click.
     */
    public volatile boolean ndi = false;
    public boolean allSelected = false;
    /**
     * Fields of the last user-info dialog opened by the add button, or null before that.
     */
    public EditText[] editTexts;
    public RecallApi recallApi;

    public DialogSearchResultList(CamListFragment fragment, OnvifDeviceQueue devQueue, Activity ctx) {
        this.fragment = fragment;
        if (fragment != null) {
            this.activity = fragment.getActivity();
        } else {
            this.activity = ctx;
        }

        // Drains the queue completely. The name falls back to the serial number and stays unset
        // when both are empty.
        while (devQueue.getCount() > 0) {
            ONVDevice ov = devQueue.removeFirst();
            DeviceSearchResultItem deviceItem = new DeviceSearchResultItem(ov.getIpAddress(), ov.getPort());
            if (!TextUtils.isEmpty(ov.getName())) {
                deviceItem.setDeviceName(ov.getName());
            } else if (!TextUtils.isEmpty(ov.getSerialNumber())) {
                deviceItem.setDeviceName(ov.getSerialNumber());
            }
            deviceItem.setRtspurl(ov.getServiceUrl());
            deviceItem.setOnvifDeviceInfo(ov);
            String proName;
            int pro =ov.getProtocol();
            // Codes 1, 0 and 2 pick protocolNet entries 0, 1 and 2 respectively. Unknown codes
            // give an empty name.
            if (pro == 1) {
                proName = Constant.protocolNet[0];
            }else if (pro == 2) {
                proName = Constant.protocolNet[2];
            } else if (pro == 0){
                proName = Constant.protocolNet[1];
            } else {
                proName = "";
            }
            deviceItem.setProName(proName);
            searchResults.add(deviceItem);
        }
    }

    public DialogBaseSet createSearchResultDialog() {
        dialog = new DialogBaseSet(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow();
        dialog.setContentView(R.layout.dialog_search_result);
        // The lookups below rely on the layout set just above. The dialog and adapter assigned
        // here are what onClick uses.
        dialog.show();
        devices = new DBHelper(activity).getAllDevicesFromDatabaseNormal();
        LinearLayout searchCon = (LinearLayout) dialog.findViewById(R.id.search_con);
        // Without a fragment nothing can run a range search, so the search row is hidden.
        if (fragment == null) {
            searchCon.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.dialog_add_button).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_cancel_button).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_select_all).setOnClickListener(this);

        startIpEditText = (EditText) dialog.findViewById(R.id.start_ip_et);
        endIpEditText = (EditText) dialog.findViewById(R.id.end_ip_et);
        Button searchBt = (Button) dialog.findViewById(R.id.search_bt);
        searchBt.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.search_result_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setRecycleChildrenOnDetach(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL));
        adapter = new DeviceSearchResultAdapter(searchResults, devices);
        recyclerView.setAdapter(adapter);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Activity activity = this.activity;
        switch (id) {
            case R.id.dialog_add_button: //add
                // An empty selection shows a tip and keeps this dialog open. Otherwise the dialog
                // closes before the user-info dialog opens for the chosen devices.
                LinkedList<ONVDevice> cameras = adapter.getSelectedItem();
                if (cameras.isEmpty()) {
                    ToastUtils.showShort(R.string.tip_please_select);
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogAddUserInfo dialogAddUserInfo = new DialogAddUserInfo(this.fragment, activity, cameras);
                    dialogAddUserInfo.setRecallApi(recallApi);
                    dialogAddUserInfo.createUserInfoDialog();
                    // Exposed afterwards through getEditTexts.
                    editTexts = dialogAddUserInfo.getEditTexts();
                    if (recallApi != null) {
                        recallApi.recallme(5, "Input_Listen");
                    }
                }
                break;
            case R.id.dialog_cancel_button: //cancel
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.dialog_select_all: //全选
                // Alternates between setItemSelectedAll and setItemSelectedInvert on each press.
                // allSelected flips regardless of any later per-row changes.
                if (false == allSelected) {
                    adapter.setItemSelectedAll();
                } else {
                    adapter.setItemSelectedInvert();
                }
                adapter.notifyDataSetChanged();
                allSelected = !allSelected;
                break;
            case R.id.search_bt: //搜索
                // With NDI set, the search is refused before any input is read.
                if (ndi) {
                    Tools.showToast(R.string.protocol_not_support);
                    break;
                }
                if (startIpEditText != null) {
                    String startIp = startIpEditText.getText().toString();
                    String endIp = endIpEditText.getText().toString();
                    View focus = endIpEditText;
                    // Closes the keyboard through the end field's window token before the
                    // addresses are validated.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    // Both addresses must pass NetUtil.ipCheck. The dialog then closes, and the
                    // search runs for that range only if a fragment exists. Invalid input or a
                    // null start field reaches the tip below instead.
                    if (NetUtil.ipCheck(startIp) && NetUtil.ipCheck(endIp)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (fragment!=null) {
                            fragment.searchDHipc(startIp, endIp, -1);
                        }
                        break;
                    }
                }
                ToastUtils.showShort(R.string.please_enter_ip);
                break;
        }
    }

    public EditText[] getEditTexts() {
        return editTexts;
    }

    /**
     * Read on the next search-button press, so a change takes effect without rebuilding the
     * dialog.
     */
    public void setNDI(boolean ndi) {
        this.ndi = ndi;
    }

    public void setVisca(boolean visca) {

    }

    /**
     * Set this before the add button is pressed: it is handed to the user-info dialog and notified
     * once that dialog opens.
     */
    public void setRecallApi(RecallApi recallApi) {
        this.recallApi = recallApi;
    }
}
