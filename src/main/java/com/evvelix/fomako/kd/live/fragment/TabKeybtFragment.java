/*
 * Deprecated tab of camera control buttons for movement, focus, presets, exposure and red/blue
 * gain, all routed through one onClick that maps view ids to PTZControl calls. Direction and mode
 * buttons send numeric codes to startPTZ at the fixed speed, while focus, exposure and gain
 * buttons call dedicated methods with a direction flag. Preset buttons act on slot 1 and take
 * their token from the first preset PTZControl reports, falling back to the string 1. PTZControl
 * is injected with setPtzControl, and nothing is sent while it is null.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pellatec.client_a.onvifBean.PresetBean;
import com.pellatec.client_a.util.OnvifSdk;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.FragmentTabKeybtBinding;
import com.evvelix.fomako.kd.live.tool.PTZControl;

import java.util.ArrayList;

/**
 * 云台控制按钮和功能
 */
@Deprecated
public class TabKeybtFragment extends BaseFragment implements View.OnClickListener {

    public FragmentTabKeybtBinding binding;
    public PTZControl ptzControl;
    /**
     * Fixed speed passed to every startPTZ call here, so changing it affects all those buttons at
     * once.
     */
    public final int speed = 5;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_keybt, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran.
        if (binding != null) binding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.awbbt.setOnClickListener(this);
        binding.aebt.setOnClickListener(this);
        binding.afocusbt.setOnClickListener(this);
        binding.blcbt.setOnClickListener(this);
        binding.recordbt.setOnClickListener(this);
        binding.focusadd.setOnClickListener(this);
        binding.focuscut.setOnClickListener(this);
        binding.autofocus.setOnClickListener(this);
        binding.focusstop.setOnClickListener(this);
        binding.upbt.setOnClickListener(this);
        binding.downbt.setOnClickListener(this);
        binding.upleft.setOnClickListener(this);
        binding.upright.setOnClickListener(this);
        binding.downleft.setOnClickListener(this);
        binding.downright.setOnClickListener(this);
        binding.callpreset.setOnClickListener(this);
        binding.setpreset.setOnClickListener(this);
        binding.home.setOnClickListener(this);
        binding.delpreset.setOnClickListener(this);
        binding.irisplus.setOnClickListener(this);
        binding.iriscut.setOnClickListener(this);
        binding.shutterplus.setOnClickListener(this);
        binding.shuttercut.setOnClickListener(this);
        binding.autoex.setOnClickListener(this);
        binding.autowb.setOnClickListener(this);
        binding.gainred.setOnClickListener(this);
        binding.gainblue.setOnClickListener(this);
        binding.gainbluecut.setOnClickListener(this);
        binding.gainredcut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // startPTZ codes are passed as they are. The diagonals combine the digits of the straight
        // moves: up sends 3 and left-up sends 13, down sends 4 and right-down sends 24.
        switch (v.getId()) {
            case R.id.awbbt:
                if (ptzControl != null) ptzControl.startPTZ(1, speed, null);
                break;
            case R.id.aebt:
                if (ptzControl != null) ptzControl.startPTZ(5, speed, null);
                break;
            case R.id.afocusbt:
                if (ptzControl != null) ptzControl.startPTZ(2, speed, null);
                break;
            case R.id.blcbt:
                // blcbt starts nothing. It calls stopPTZ with both flags true.
                if (ptzControl != null) ptzControl.stopPTZ(true, true);
                break;
            case R.id.recordbt:
                if (ptzControl != null) ptzControl.startPTZ(6, speed, null);
                break;
            case R.id.focusadd:
                // Focus moves use a fixed step of 0.5, and the boolean picks the direction: true
                // for focusadd, false for focuscut.
                if (ptzControl != null) ptzControl.setFocusMove(true, 0.5);
                break;
            case R.id.focuscut:
                if (ptzControl != null) ptzControl.setFocusMove(false, 0.5);
                break;
            case R.id.focusstop:
                if (ptzControl != null) ptzControl.setFocusStop();
                break;
            case R.id.autofocus://自动聚焦
                if (ptzControl != null) ptzControl.setAutoFocus();
                break;

            case R.id.upbt:
                if (ptzControl != null) ptzControl.startPTZ(3, speed, null);
                break;
            case R.id.downbt:
                if (ptzControl != null) ptzControl.startPTZ(4, speed, null);
                break;
            case R.id.upleft:
                if (ptzControl != null) ptzControl.startPTZ(13, speed, null);
                break;
            case R.id.upright:
                if (ptzControl != null) ptzControl.startPTZ(23, speed, null);
                break;
            case R.id.downleft:
                if (ptzControl != null) ptzControl.startPTZ(14, speed, null);
                break;
            case R.id.downright:
                if (ptzControl != null) ptzControl.startPTZ(24, speed, null);
                break;
            case R.id.home:
                if (ptzControl != null) ptzControl.callHome();
                break;
            case R.id.setpreset:
                // Always stores preset 1 with an empty name. Unlike call and delete, no token is
                // read here.
                if (ptzControl != null) ptzControl.setPreset(1, "");
                break;
            case R.id.callpreset:
                if (ptzControl != null) {
                    // Uses the token of the first known preset. With a null or empty list the
                    // default 1 is kept, so the call is still sent.
                    ArrayList<PresetBean> presets = ptzControl.getOnvifPresets();
                    String token = "1";
                    if (presets != null && !presets.isEmpty())
                        token = presets.get(0).getToken();
                    ptzControl.callPreset(1, "" + token);
                }
                break;
            case R.id.delpreset:
                if (ptzControl != null) {
                    ArrayList<PresetBean> presets = ptzControl.getOnvifPresets();
                    String token = "1";
                    if (presets != null && !presets.isEmpty())
                        token = presets.get(0).getToken();
                    // Same token rule as callpreset, but the token is passed without string
                    // concatenation.
                    ptzControl.delPreset(1, token);
                }
                break;

            case R.id.irisplus:
                // The first argument picks the direction, true for plus and false for cut. The
                // ExposureItem picks IRIS or ExposureTime.
                if (ptzControl != null) ptzControl.setExposure(true, OnvifSdk.ExposureItem.IRIS);
                break;
            case R.id.iriscut:
                if (ptzControl != null) ptzControl.setExposure(false, OnvifSdk.ExposureItem.IRIS);
                break;
            case R.id.shutterplus:
                if (ptzControl != null)
                    ptzControl.setExposure(true, OnvifSdk.ExposureItem.ExposureTime);
                break;
            case R.id.shuttercut:
                if (ptzControl != null)
                    ptzControl.setExposure(false, OnvifSdk.ExposureItem.ExposureTime);
                break;
            case R.id.autoex://自动曝光
                if (ptzControl != null) ptzControl.setAutoExposure();
                break;
            case R.id.autowb://自动白平衡
                if (ptzControl != null) ptzControl.setAWB();
                break;
            case R.id.gainred:
                // The first flag of setrbGain picks the channel, false for red and true for blue.
                // The second picks raise or lower, so gainbluecut sends true, false.
                if (ptzControl != null) ptzControl.setrbGain(false, true);
                break;
            case R.id.gainredcut:
                if (ptzControl != null) ptzControl.setrbGain(false, false);
                break;
            case R.id.gainblue:
                if (ptzControl != null) ptzControl.setrbGain(true, true);
                break;
            case R.id.gainbluecut:
                if (ptzControl != null) ptzControl.setrbGain(true, false);
                break;
        }
    }

    /**
     * Injected by the host. Until it is set, every button in this tab does nothing.
     */
    public void setPtzControl(PTZControl ptzControl) {
        this.ptzControl = ptzControl;
    }

}
