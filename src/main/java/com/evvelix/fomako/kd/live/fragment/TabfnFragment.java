/*
 * Tab of radio buttons that switch a camera's AI tracking options over the network through
 * FmWebTools. setCameraBean must run first. It builds an FmWebTools for the camera's IP, sets a
 * wait time of 2000 and starts a fetch of the current tracking arguments, which reports back to
 * TabfnTrackingCallback. Until then webTools is null and every click is ignored. bindViews copies
 * the binding's buttons into public fields and into the radioButtons array right after inflation,
 * so other classes can reach them.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.keytool.control.tools.FmWebTools;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.FragmentTabFnBinding;

public class TabfnFragment extends BaseFragment implements View.OnClickListener {
    public FragmentTabFnBinding binding;
    public FmWebTools webTools;

    /**
     * Set back to null by setCameraBean before a new fetch starts, so it does not hold the
     * previous camera's values while the new request is pending.
     */
    public FmWebTools.TrackAI trackAI;

    public RadioButton trackOnButton;
    public RadioButton trackOffButton;
    public RadioButton selectOnButton;
    public RadioButton selectOffButton;
    public RadioButton lineOnButton;
    public RadioButton lineOffButton;
    public RadioButton reltimeButton;
    public RadioButton zoonButton;
    public RadioButton halfButton;
    public RadioButton closeButton;
    public RadioButton fullButton;
    public TextView    titleView;

    /**
     * Filled by bindViews in a fixed order: track on and off, select on and off, line on and off,
     * reltime, zoon, half, close, full.
     */
    public RadioButton[] radioButtons;

    public CameraBean cameraBean;

    public static final int defaultMode=0;
    @Override
    public void onClick(View view) {
        // With no camera set there is no device to send to, so every button is ignored.
        if(webTools==null)return;
        switch (view.getId()){
            case R.id.track_on:{
                webTools.setMonoTracking(true);
                // Only the track_on case shows a toast; all other cases send their setting without
                // feedback.
                ToastUtils.showShort("setMonoTracking ON ");
                break;
            }
            case R.id.track_off:{
                webTools.setMonoTracking(false);
                break;
            }
            case R.id.select_on:{

                webTools.setMonostSelect(true);
                break;
            }
            case R.id.select_off:{

                webTools.setMonostSelect(false);
                break;
            }
            case R.id.line_on:{

                webTools.setMonostbFaceOsd(true);
                break;
            }
            case R.id.line_off:{
                webTools.setMonostbFaceOsd(false);
                break;

            }
            case R.id.reltime:{
                // reltime sends setMonostModel(true) and zoon sends false, so these two buttons
                // drive one boolean setting.
                webTools.setMonostModel(true);
                break;
            }
            case R.id.zoon:{
                webTools.setMonostModel(false);
                break;
            }
            case R.id.half:{
                // half, close and full select track mode 0, 1 and 2.
                webTools.setMonostnTrackMode(0);
                break;
            }
            case R.id.close:{
                webTools.setMonostnTrackMode(1);
                break;
            }
            case R.id.full:{
                webTools.setMonostnTrackMode(2);
                break;
            }
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_tab_fn, container, false);
        // Runs right after inflation, so the button fields exist as soon as the root view is
        // returned.
        bindViews();
        return binding.getRoot();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    public final void bindViews(){
        // If binding or its trackOn button is null, none of the fields or the array are assigned
        // and they keep their previous values.
        if(binding!=null&&binding.trackOn!=null) {
            this.trackOnButton = binding.trackOn;
            this.trackOffButton=binding.trackOff;
            this.selectOnButton=binding.selectOn;
            this.selectOffButton=binding.selectOff;
            this.lineOnButton=binding.lineOn;
            this.lineOffButton=binding.lineOff;
            this.reltimeButton=binding.reltime;
            this.zoonButton=binding.zoon;
            this.halfButton=binding.half;
            this.closeButton=binding.close;
            this.fullButton=binding.full;
            this.titleView=binding.titletv;
            radioButtons=new RadioButton[]{
                    trackOnButton, trackOffButton, selectOnButton, selectOffButton, lineOnButton, lineOffButton,
                    reltimeButton, zoonButton, halfButton, closeButton, fullButton
            };
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(binding!=null){
            binding.unbind();
        }
    }

    public void setCameraBean(CameraBean cameraBean){
        // Accepts only a non-null bean with a non-empty IP that is not UART, because FmWebTools is
        // built from the IP alone.
        if(cameraBean!=null&&!TextUtils.isEmpty(cameraBean.getIp())){
            if(cameraBean.isUART())return;
            if(this.cameraBean!=null&&TextUtils.isEmpty(this.cameraBean.getIp())){
                if(this.cameraBean.getIp().equals(cameraBean.getIp())){
                }
            }
            // Every accepted call replaces the bean and builds a fresh FmWebTools, even when the
            // IP matches the current camera.
            this.cameraBean= cameraBean;
            this.webTools=new FmWebTools(cameraBean.getIp());
            // 2000 is the wait time handed to FmWebTools; its unit is set by that class.
            webTools.setWaiTime(2000);
            trackAI=null;
            // Passes -1 and a callback bound to this fragment; the reply arrives asynchronously
            // through TabfnTrackingCallback.
            webTools.getMonoTrackingArg(-1,new TabfnTrackingCallback(this));
        }
    }
}
