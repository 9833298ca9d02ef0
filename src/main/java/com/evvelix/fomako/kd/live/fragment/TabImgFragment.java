/*
 * Tab of image adjustment buttons for brightness, contrast, sharpness and backlight. onClick turns
 * each click into a PTZControl call chosen by the view id. The view is inflated from a
 * data-binding layout, the listeners are attached in onViewCreated, and the binding is released in
 * onDestroy. PTZControl arrives through setPtzControl, and every call is skipped while it is null.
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
import com.evvelix.fomako.kd.live.databinding.FragmentTabImgBinding;
import com.evvelix.fomako.kd.live.tool.PTZControl;

/**
 * 设备调节
 */
public class TabImgFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView. onViewCreated needs it for the listener setup, and onDestroy
     * unbinds it.
     */
    public FragmentTabImgBinding binding;
    /**
     * Injected via setPtzControl. While it is null every button is a no-op.
     */
    public PTZControl ptzControl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_img, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the fragment is destroyed without its view having
        // been inflated.
        if (binding != null) binding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.brightadd.setOnClickListener(this);
        binding.brightcut.setOnClickListener(this);
        binding.contrastadd.setOnClickListener(this);
        binding.contrastcut.setOnClickListener(this);
        binding.sharpnessadd.setOnClickListener(this);
        binding.sharpnesscut.setOnClickListener(this);
        binding.BacklightON.setOnClickListener(this);
        binding.BacklightOFF.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all eight buttons, and the view id selects the action. Unmatched ids
        // do nothing.
        switch (v.getId()) {
            // Each add/cut pair calls setConstant with true to raise and false to lower the given
            // ImageingSetOther item.
            case R.id.brightadd:
                if (ptzControl != null)
                    ptzControl.setConstant(true, OnvifSdk.ImageingSetOther.Brightness);
                break;
            case R.id.brightcut:
                if (ptzControl != null)
                    ptzControl.setConstant(false, OnvifSdk.ImageingSetOther.Brightness);
                break;
            case R.id.contrastadd:
                if (ptzControl != null)
                    ptzControl.setConstant(true, OnvifSdk.ImageingSetOther.Contrast);
                break;
            case R.id.contrastcut:
                if (ptzControl != null)
                    ptzControl.setConstant(false, OnvifSdk.ImageingSetOther.Contrast);
                break;
            case R.id.sharpnessadd:
                if (ptzControl != null)
                    ptzControl.setConstant(true, OnvifSdk.ImageingSetOther.Sharpness);
                break;
            case R.id.sharpnesscut:
                if (ptzControl != null)
                    ptzControl.setConstant(false, OnvifSdk.ImageingSetOther.Sharpness);
                break;
            // Both backlight buttons pass -1 as the second argument to setImagingBacklight and
            // differ only in the boolean.
            case R.id.BacklightON:
                if (ptzControl != null) ptzControl.setImagingBacklight(false, -1);
                break;
            case R.id.BacklightOFF:
                if (ptzControl != null) ptzControl.setImagingBacklight(true, -1);
                break;
        }
    }

    /**
     * onClick reads the field on every click, so it can be set before or after the view is
     * created.
     */
    public void setPtzControl(PTZControl ptzControl) {
        this.ptzControl = ptzControl;
    }
}
