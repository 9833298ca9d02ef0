/*
 * Information screen that fills its fields once in onViewCreated: app version, a trimmed form of
 * the build display string, the device serial and a local web address on port 8080. It also wires
 * an update button (VersionClickListener mode 0) and a reboot button.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.tool.AppUpateTool;
import com.ralvotec.sdk.tool.SystemApiTool;
import com.ralvotec.sdk.tool.net.OkhttpTool;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingVersionInfoBinding;

public class VersionFragment extends BaseFragment {

    public FragmentSettingVersionInfoBinding binding;
    public static final  int defaultMode=0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_version_info, container, false);
        return binding.getRoot();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if(binding!=null){
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.versionInfoTitle.sysFragTitleImg.setImageDrawable(getResources().getDrawable(R.mipmap.sys_version, null));
        binding.versionInfoTitle.sysFragTitleTv.setText(getString(R.string.system_info));
        // The version name is shown with a fixed bracketed suffix.
        binding.softwareInfo.setText(AppUpateTool.getVersionName(getActivity())+"(261116)");
        String model=Build.DISPLAY;
        // Lowercases Build.DISPLAY and removes every "rk3568" and every hyphen before the length
        // check.
        String last=model.toLowerCase().replace("rk3568","").replace("-","");
        int len=last.length();
        // A result longer than 20 characters loses 10 from each end: a 30-character string keeps
        // indices 10 to 19, and a 21-character one keeps only its eleventh character.
        if(len>20){
           int more=10;
           last=last.substring(more,len-more);
        }

        binding.hardwareInfo.setText(last);

        final String sna = OkhttpTool.getAndroidSN(getActivity());
        binding.snInfo.setText(sna);

        final String webA="WEB URL:  http://" + OkhttpTool.getLocalIp() + ":8080";
        binding.webinfo.setText(webA);
        LogUtils.d("Build.DISPLAY \n "+model+" sn: "+sna);
        // Updates from an APK on a USB drive (switching the port to host mode first when needed).
        binding.udpateApp.setOnClickListener(new VersionClickListener(this, 0));
        //硬件重启
        binding.rebootbt.setOnClickListener((View.OnClickListener) component -> SystemApiTool.CloseSystem(component.getContext(), 1));
    }


}
