/*
 * Tab of camera color and exposure buttons. onClick routes each click by its view id to a call on
 * the shared PTZControl, which the host hands in through setPtzControl. The binding is inflated in
 * onCreateView and the listeners are attached in onViewCreated, so the views exist before any
 * click can arrive. Every call sits behind a null check, so a click before setPtzControl, or after
 * it was given null, does nothing.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pellatec.client_a.util.OnvifSdk;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.FragmentTabColorBinding;
import com.evvelix.fomako.kd.live.tool.PTZControl;

/**
 * 设备调节
 */
public class TabColorFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView and released in onDestroy. onViewCreated reads it, so it must run
     * after inflation.
     */
    public FragmentTabColorBinding binding;
    /**
     * Injected from outside via setPtzControl. It may stay null, and then every button is a no-op.
     */
    public PTZControl ptzControl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_color, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding on destroy drops the data-binding links to the views. The null check covers a
        // fragment destroyed before its view was ever created.
        if (binding != null) binding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.saturationadd.setOnClickListener(this);
        binding.saturationcut.setOnClickListener(this);
        binding.ironbt.setOnClickListener(this);
        binding.iroffbt.setOnClickListener(this);
        binding.WDROFF.setOnClickListener(this);
        binding.WDRON.setOnClickListener(this);
        binding.autoex.setOnClickListener(this);
        binding.autowb.setOnClickListener(this);
        binding.manualEx.setOnClickListener(this);
        binding.manualwb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All buttons share this single listener, so the view id picks the action. An id with no
        // case matches nothing, and no command is sent.
        switch (v.getId()) {
            // The boolean passed to setConstant picks the direction: true for the add button and
            // false for the cut button, both acting on ColorSaturation.
            case R.id.saturationadd:
                if (ptzControl != null)
                    ptzControl.setConstant(true, OnvifSdk.ImageingSetOther.ColorSaturation);
                break;
            case R.id.saturationcut:
                if (ptzControl != null)
                    ptzControl.setConstant(false, OnvifSdk.ImageingSetOther.ColorSaturation);
                break;
            case R.id.autoex://自动曝光
                if (ptzControl != null) ptzControl.setAutoExposure();
                break;
            case R.id.autowb://自动白平衡
                if (ptzControl != null) ptzControl.setAWB();
                break;
            // Manual modes are requested with the literal string MANUAL, while the auto modes have
            // their own methods.
            case R.id.manualEx:
                if (ptzControl != null) ptzControl.setExposureModel("MANUAL");
                break;
            case R.id.manualwb:
                if (ptzControl != null) ptzControl.setWBModel("MANUAL");
                break;
            // IR on and off differ only in the first argument. The second argument is false for
            // both.
            case R.id.ironbt:
                if (ptzControl != null) ptzControl.setDeviceImagingIR(true, false);
                break;
            case R.id.iroffbt:
                if (ptzControl != null) ptzControl.setDeviceImagingIR(false, false);
                break;
            // Both WDR buttons pass -1 as the second argument to setImagingWide and differ only in
            // the boolean.
            case R.id.WDRON:
                if (ptzControl != null) ptzControl.setImagingWide(false, -1);
                break;
            case R.id.WDROFF:
                if (ptzControl != null) ptzControl.setImagingWide(true, -1);
                break;
        }
    }

    /**
     * Can be called at any time, before or after the view exists, because onClick reads the field
     * on every click.
     */
    public void setPtzControl(PTZControl ptzControl) {
        this.ptzControl = ptzControl;
    }
}
