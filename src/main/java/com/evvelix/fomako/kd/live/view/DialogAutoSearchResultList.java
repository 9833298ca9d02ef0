/*
 * Turns a queue of discovered ONVIF devices into a selectable list inside a search-result dialog.
 * The user can add the selected devices, toggle select-all, cancel, or start a search over an IP
 * range. The constructor drains the queue into rows, and createSearchResultDialog must run next to
 * build the dialog, adapter and edit fields that onClick relies on. Adding hands the chosen
 * devices to DialogAddUserInfo and keeps its edit fields for getEditTexts. Range search is sent
 * back to CamListFragment, so without a fragment the search controls are hidden.
 */
package com.evvelix.fomako.kd.live.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.evvelix.fomako.kd.live.view.dialog.DialogAddUserInfo;
import com.evvelix.fomako.kd.live.view.dialog.DialogBaseSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Deprecated
public class DialogAutoSearchResultList implements View.OnClickListener {
    /**
     * Taken from the fragment when one is given, otherwise from ctx. It serves as the Context for
     * the dialog, the database helper and the list.
     */
    public final Activity activity;
    /**
     * Created on the first createSearchResultDialog call and reused by later calls.
     */
    public DBHelper dbHelper;
    public final CamListFragment fragment;
    public DeviceSearchResultAdapter adapter;
    public DialogBaseSet dialog;
    /**
     * Rows built by the constructor and handed to the adapter as its data.
     */
    public final ArrayList searchResults = new ArrayList();
    public EditText startIpEditText;
    public EditText endIpEditText;
    /**
     * Devices read from the database, passed to the adapter together with the search results.
     */
    public List devices = new ArrayList();
    /**
     * Tracks the select-all toggle. It flips on every press, whatever per-row selection has been
     * made since.
     */
    public boolean allSelected = false;
    /**
     * Edit fields of the last user-info dialog opened from the add button, or null until one has
     * opened.
     */
    public EditText[] editTexts;
    public RecallApi recallApi;

    public DialogAutoSearchResultList(CamListFragment fragment, OnvifDeviceQueue devQueue, Activity ctx) {
        this.fragment = fragment;
        if (fragment != null) {
            this.activity = fragment.getActivity();
        } else {
            this.activity = ctx;
        }

        // Removes every device, so the queue is empty afterwards. A device with neither a name nor
        // a serial number gets no name set.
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
            int pro = ov.getProtocol();
            // Protocol codes map to protocolNet slots out of order: 1 goes to index 0, 0 to index
            // 1 and 2 to index 2. Any other code gets an empty name.
            if (pro == 1) {
                proName = Constant.protocolNet[0];
            } else if (pro == 2) {
                proName = Constant.protocolNet[2];
            } else if (pro == 0) {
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
        // The view lookups below depend on the layout set just above. The dialog and adapter
        // assigned in this method are what onClick works with.
        dialog.show();
        if (dbHelper == null && activity != null) {
            dbHelper = new DBHelper(activity);
        }
        devices = dbHelper.getAllDevicesFromDatabaseNormal();
        LinearLayout searchCon = (LinearLayout) dialog.findViewById(R.id.search_con);
        // Range search goes through the fragment, so without one the search row is hidden.
        if (fragment == null) {
            searchCon.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.dialog_add_button).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_cancel_button).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_select_all).setOnClickListener(this);
        dialog.findViewById(R.id.search_bt).setOnClickListener(this);

        startIpEditText = (EditText) dialog.findViewById(R.id.start_ip_et);
        endIpEditText = (EditText) dialog.findViewById(R.id.end_ip_et);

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
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        Activity activity = this.activity;
        CamListFragment fragment = this.fragment;
        switch (id) {

            case R.id.dialog_add_button: //add
                // An empty selection only shows a tip and leaves the dialog open. Otherwise this
                // dialog closes before the user-info dialog is built from the selected devices.
                LinkedList<ONVDevice> cameras = adapter.getSelectedItem();
                if (cameras.isEmpty()) {
                    ToastUtils.showShort(R.string.tip_please_select);
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogAddUserInfo dialogAddUserInfo = new DialogAddUserInfo(fragment, activity, cameras);
                    dialogAddUserInfo.setRecallApi(recallApi);
                    dialogAddUserInfo.createUserInfoDialog();
                    // Kept so getEditTexts can hand the new dialog's fields to the caller.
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
                Log.d("Debug", "dialog_cancel_button destroySearchResultDialog ");
                break;
            case R.id.dialog_select_all: //all
                // The first press selects every row and the next press calls
                // setItemSelectedInvert. Either way, notifyDataSetChanged redraws the rows.
                if (false == allSelected) {
                    adapter.setItemSelectedAll();
                } else {
                    adapter.setItemSelectedInvert();
                }
                adapter.notifyDataSetChanged();
                allSelected = !allSelected;
                break;
            case R.id.search_bt: //"搜索"
                // The search row is already hidden without a fragment; this returns early in any
                // case.
                if (fragment == null) {
                    return;
                }
                if (startIpEditText != null) {
                    String startIp = startIpEditText.getText().toString();
                    String endIp = endIpEditText.getText().toString();
                    View focus = endIpEditText;
                    // The keyboard is closed through the end field's window token before the input
                    // is checked.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    // Only two addresses that both pass NetUtil.ipCheck close the dialog and start
                    // the search, and the break skips the tip. A failed check, or a null start
                    // field, falls through to the tip below.
                    if (NetUtil.ipCheck(startIp) && NetUtil.ipCheck(endIp)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        fragment.searchDHipc(startIp, endIp, -1);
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
     * Set this before the add button is pressed: it is passed to the user-info dialog and notified
     * right after that dialog opens.
     */
    public void setRecallApi(RecallApi recallApi) {
        this.recallApi = recallApi;
    }
}
