/*
 * Shows and edits the device's Ethernet settings. onCreateView inflates the binding and takes the
 * shared NetUtil. onViewCreated refreshes the stored configuration through updateNetworkType,
 * fills the address fields from netUtil.mNetworkInfo and shows the connection type. initView wires
 * the mode radio group, the two action buttons and the Ethernet switch. clickNetworkSave reads and
 * validates the four fields, hands a new NetworkInfo to netUtil.setNetwork, and starts a DhcpTask
 * when DHCP is chosen. The saveEnabled flag keeps a second save from starting while one is
 * running.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import android_serialport_api.protocol.InputKeyTools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ralvotec.sdk.db.bean.NetworkInfo;
import com.ralvotec.sdk.tool.NetUtil;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingNetworkBinding;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;

/**
 * 网络设置界面
 */
public class NetworkFragment extends BaseFragment  {

    /**
     * Null until onCreateView inflates it; every other method dereferences it, so they must only
     * run once the view exists.
     */
    public FragmentSettingNetworkBinding binding;
    /**
     * The NetUtil instance comes from getInstance with the application context. Its mNetworkInfo
     * is read only after updateNetworkType has called getNetworkInfo.
     */
    public NetUtil netUtil;
    public ProgressDialog progressDialog;
    /**
     * 是否选中静态IP按钮
     */
    public boolean staticIpSelected = false;

    /**
     * Must be set through setKeyInputCall before onViewCreated runs to receive the four edit
     * fields; when it is null that step is skipped.
     */
    public  KeyInputCall keyInputCall;

    /**
     * 是否能点击保存按钮，如果在获取ip地址的时候，不能点击保存
     */
    public boolean saveEnabled = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_network, container, false);
        netUtil = NetUtil.getInstance(Utils.getApp());
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the fragment is destroyed without its view ever
        // being created.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new  NetworkTouchListener(this));
        // This order matters. updateNetworkType refreshes netUtil's stored info and sets
        // staticIpSelected, and both updateRadioSelection and the field filling below depend on
        // that.
        updateNetworkType();
        updateRadioSelection();
        //设置显示以太网的值
        if (!TextUtils.isEmpty(netUtil.mNetworkInfo.getIp())) {
            // Each field is written only when the stored value is non-empty, so an empty or
            // missing value keeps whatever text the layout supplies.
            binding.etIpAddress.setText(netUtil.mNetworkInfo.getIp());
        }
        if (!TextUtils.isEmpty(netUtil.mNetworkInfo.getNetmask())) {
            binding.etNetMask.setText(netUtil.mNetworkInfo.getNetmask());
        }
        if (!TextUtils.isEmpty(netUtil.mNetworkInfo.getGateway())) {
            binding.etGateway.setText(netUtil.mNetworkInfo.getGateway());
        }
        if (!TextUtils.isEmpty(netUtil.mNetworkInfo.getDns1())) {
            binding.etDns1.setText(netUtil.mNetworkInfo.getDns1());
        }
        InputKeyTools.setKeyListen(binding.etIpAddress,getActivity());
        InputKeyTools.setKeyListen(binding.etNetMask,getActivity());
        InputKeyTools.setKeyListen(binding.etGateway,getActivity());
        InputKeyTools.setKeyListen(binding.etDns1,getActivity());

        // The fields are passed in a fixed order: IP, netmask, gateway, DNS1.
        if(keyInputCall!=null){
            keyInputCall.setGlobalCall(new EditText[]{binding.etIpAddress,binding.etNetMask,binding.etGateway,binding.etDns1});

        }


        // 0: 无网络  1: WIFI  其他: 以太网
        int type = NetUtil.getNetType();
        // etDns2 is used here to show the connection type text, not a DNS address, and
        // clickNetworkSave never reads it. A type of 0 leaves its text unchanged.
        switch (type) {
            case 0:
                break;
            case 1:
                binding.etDns2.setText("WIFI");
                break;
            default:
                binding.etDns2.setText(getText(R.string.ethernet));
                break;
        }
    }

    /**
     * Refreshes netUtil's stored info, then derives staticIpSelected from the reported type. Every
     * type other than STATIC_IP, including DHCP, counts as not static.
     */
    public final void updateNetworkType() {
         netUtil.getNetworkInfo();
        LogUtils.d("getNetworkInfo Name= "+netUtil.getNetworkType().name());
        if (netUtil.getNetworkType() == NetworkInfo.NetworkType.STATIC_IP) {
            staticIpSelected = true;
        } else {
            staticIpSelected = false;
        }
    }

    /**
     * Each button is made focusable before requestFocus is called, because requestFocus does
     * nothing on a view that cannot take focus.
     */
    public final void updateRadioSelection() {
        if (staticIpSelected) {
            binding.networkRadioGroup.check(R.id.static_ip);
            binding.staticIp.setFocusable(true);
            binding.staticIp.setFocusableInTouchMode(true);
            binding.staticIp.requestFocus();
            binding.staticIp.requestFocusFromTouch();
        } else {
            binding.networkRadioGroup.check(R.id.dhcp);
            binding.dhcp.setFocusable(true);
            binding.dhcp.setFocusableInTouchMode(true);
            binding.dhcp.requestFocus();
            binding.dhcp.requestFocusFromTouch();
        }
    }

    /**
     * 初始化View的一些事件等
     */
    @Override
    public void initView() {
        binding.networkRadioGroup.setOnCheckedChangeListener(new RadioGroupCheckListener());
        // Both buttons share one listener class; the fragment and a distinct int (0 or 1) are
        // passed to tell them apart.
        binding.networkAdvanced.setOnClickListener(new NetworkActionClickListener(this, 0));
        binding.networkSave.setOnClickListener(new NetworkActionClickListener(this, 1));
        // The switch state is set before its listener is attached, so this initial setChecked does
        // not fire EthernetSwitchListener.
        binding.ethswimg.setChecked(netUtil.getEthernetState());
        binding.ethswimg.setOnCheckedChangeListener(new EthernetSwitchListener(this));
    }

    /**
     * 保存配置
     */
    public void clickNetworkSave() {
        if (!saveEnabled) {
            return;
        }
        // The flag is cleared before validation starts. It is set back to true below for invalid
        // input (Ethernet off included) and for a static save.
        saveEnabled = false;
        if (binding.ethswimg.isChecked()==false) {
            ToastUtils.showShort(R.string.network_Unavailable);
            saveEnabled = true;
            return;
        }
        NetworkInfo networkInfo = new NetworkInfo();
        // Values are trimmed, so surrounding spaces do not fail validation.
        String ipStr = binding.etIpAddress.getText().toString().trim();
        String netMaskStr = binding.etNetMask.getText().toString().trim();
        String gatewayStr = binding.etGateway.getText().toString().trim();
        String dns1Str = binding.etDns1.getText().toString().trim();
        // Any checked id other than static_ip selects DHCP, including -1 when no button is
        // checked.
        if (binding.networkRadioGroup.getCheckedRadioButtonId() == R.id.static_ip) {
            networkInfo.setNetworkType(NetworkInfo.NetworkType.STATIC_IP);
        } else {
            networkInfo.setNetworkType(NetworkInfo.NetworkType.DHCP);
        }
        // The checks run in order: IP, netmask, gateway, DNS1, and only the first failure's toast
        // is shown. For example, a valid IP with a bad mask shows please_enter_net_mask and the
        // gateway is never checked. DHCP mode still requires all four fields to be valid.
        if (!NetUtil.ipCheck(ipStr)) {
            ToastUtils.showShort(getString(R.string.please_enter_ip));
            networkInfo = null;
        } else if (!NetUtil.netmaskCheck(netMaskStr)) {
            ToastUtils.showShort(getString(R.string.please_enter_net_mask));
            networkInfo = null;
        } else if (!NetUtil.ipCheck(gatewayStr)) {
            ToastUtils.showShort(getString(R.string.please_enter_gateway));
            networkInfo = null;
        } else if (!NetUtil.ipCheck(dns1Str)) {
            ToastUtils.showShort(getString(R.string.please_enter_dns));
            networkInfo = null;
        } else if (NetUtil.ipToLong2("8.8.8.8") < 0) {
            ToastUtils.showShort(getString(R.string.please_enter_dns2));
            networkInfo = null;
        } else if (NetUtil.ipToLong2("8.8.8.8") > 0 && !NetUtil.ipCheck("8.8.8.8")) {
            ToastUtils.showShort(getString(R.string.please_enter_dns2));
            networkInfo = null;
        } else {
            // The second DNS is always the fixed literal, never a form field.
            networkInfo.setIp(ipStr);
            networkInfo.setNetmask(netMaskStr);
            networkInfo.setGateway(gatewayStr);
            networkInfo.setDns1(dns1Str);
            networkInfo.setDns2("8.8.8.8");
        }
        // A null networkInfo means validation failed, so saving is re-enabled.
        if (networkInfo == null) {
            saveEnabled = true;
        } else {
            // setNetwork is called for both modes before the branch below.
            netUtil.setNetwork(  networkInfo);
            // In the DHCP case saveEnabled stays false in this method after DhcpTask starts.
            if (networkInfo.getNetworkType() == NetworkInfo.NetworkType.DHCP) {
                //启动dhcp 获取ip 操作
                new DhcpTask(this).execute();
            } else {
                // No background task runs for a static IP, so the button is re-enabled at once.
                saveEnabled = true;
                ToastUtils.showShort(R.string.static_ip_failed_message);
            }
        }
    }

    public void setKeyInputCall(KeyInputCall keyInputCall) {
        this.keyInputCall = keyInputCall;
    }
}
