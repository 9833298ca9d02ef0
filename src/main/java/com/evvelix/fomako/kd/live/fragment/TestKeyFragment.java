/*
 * Test screen for an attached keyboard. It logs incoming key events in a scrolling text view and
 * walks the user through a three-step joystick calibration. It also opens the TTL test, an aging
 * preview and the system developer settings. Key events arrive through onCallback once
 * TheApplication.initReadKey has registered this fragment, but they are handled only after the
 * start button sets keyTestStarted. Calibration is a small state machine of button visibility plus
 * calibrationStep: start, centre, next, left, next, save, with each device step sent through
 * app.sendXlongTTL.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android_serialport_api.protocol.InputKeyTools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.KeyboardToolHandle;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.PreviewActivity;
import com.evvelix.fomako.kd.live.activity.TTLsTestActivity;
import com.evvelix.fomako.kd.live.activity.TheApplication;
import com.evvelix.fomako.kd.live.databinding.FragmentSettingKeyTestBinding;

/**
 * 按键 休闲录像 校验
 */
public class TestKeyFragment extends BaseFragment implements View.OnClickListener , KeyboardToolHandle.SerialPortCallback {
   /**
    * True from the calibration start button until save; while true, the TTL test button is
    * ignored.
    */
   public boolean calibrating=false;
   /**
    * 0 when idle, 1 after the centre step, 2 after the left step; the checknext case reads it to
    * decide which button to reveal.
    */
   public int calibrationStep=0;
   public TheApplication app;
   public FragmentSettingKeyTestBinding binding;
    @Override
    public void onCallback(final int row, final String data, final SerialKeyBean bean) {
        // Events are dropped once the host activity is gone, since runOnUiThread below needs a
        // live activity.
        if(getActivity()==null||getActivity().isDestroyed()){
            return;
        }
        //the Read start check
        if(!keyTestStarted)return;
        // Views may only change on the main thread, so the event is posted there as a
        // KeyActionTask with mode 1.
        getActivity().runOnUiThread(new KeyActionTask(this, bean, 1));
    }

    /**
     * Starts false and only the starttv button sets it to true; nothing here sets it back.
     */
    public boolean keyTestStarted=false;


    @Override
    public void onClick(View view) {
        // Reached only if onCreateView has not set app; registers this fragment for key callbacks
        // before any case runs.
        if(app==null){
           this.app=(TheApplication)getActivity().getApplication();
           this.app.initReadKey(this);
        }
        switch (view.getId()){
            case  R.id.checkjoystart:{
                calibrating=true;
                // Clears the log so the instructions start at the top, then lists the three steps
                // built from string resources.
                binding.input.setText("");
                String Joystick_Calibrate= getResources().getString(R.string.Joystick_Calibrate);
                String Calibration_median=getResources().getString(R.string.Calibration_median);
                String Calibration_boundary=getResources().getString(R.string.Calibration_boundary);
                String Save_Results=getResources().getString(R.string.Save_Results);
                String machinesignal=Joystick_Calibrate+": \n"+
                        ("1."+Calibration_median+"\n") +("2."+Calibration_boundary+"\n")+
                        ("3."+Save_Results)+("\n");
                binding.input.append(machinesignal);
                // Each step hides the button just pressed and shows the next one, so the user can
                // only advance in order: start, centre, next, left, next, save.
                binding.checkjoystart.setVisibility(View.GONE);
                binding.checkjoycent.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.checkjoycent:{
                binding.checkjoycent.setVisibility(View.GONE);
                binding.checknext.setVisibility(View.VISIBLE);
                calibrationStep=1;
                String check_step1=getResources().getString(R.string.check_step1);
                String click_Next=getResources().getString(R.string.click_Next);
                binding.input.append(check_step1);
                binding.input.append(click_Next);
                // Sends the centre command; calibrationStep 1 makes the next press of checknext
                // reveal the left button.
                app.sendXlongTTL(InputKeyTools.check01joycent);
                break;
            }
            case R.id.checkjoyleft:{
                calibrationStep=2;
                binding.checkjoyleft.setVisibility(View.GONE);
                binding.checknext.setVisibility(View.VISIBLE);
                String check_step2=getResources().getString(R.string.check_step2);
                String click_Next=getResources().getString(R.string.click_Next);
                binding.input.append(check_step2);
                binding.input.append(click_Next);
                // Sends the left command; calibrationStep 2 makes the next press of checknext
                // reveal the save button.
                app.sendXlongTTL(InputKeyTools.check02joyleft);
                break;
            }
            case R.id.checkjoysave:{
                // Resets both fields, so the TTL test button works again after saving.
                calibrationStep=0;
                calibrating=false;
                String check_step2=getResources().getString(R.string.check_step3);
                binding.input.append(check_step2);
                binding.checkjoysave.setVisibility(View.GONE);
                app.sendXlongTTL(InputKeyTools.check03joysave);
                break;
            }
            case R.id.checknext:{
                // With calibrationStep at 0 neither branch runs and the checknext button stays
                // visible.
                if(calibrationStep==1){
                    binding.checknext.setVisibility(View.GONE);
                    binding.checkjoyleft.setVisibility(View.VISIBLE);
                }else if(calibrationStep==2){
                    binding.checknext.setVisibility(View.GONE);
                    binding.checkjoysave.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.cleartv:{
                binding.input.setText("");
                break;
            }
            case R.id.starttv:{
                keyTestStarted=true;
                break;
            }
            case R.id.debugbt:{
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                requireActivity().startActivity(intent);
                break;
            }
            case R.id.ttlbt:{
                // Opening the TTL test is refused while calibration is in progress.
                if(this.calibrating){
                    return;
                }
                requireActivity().startActivity(new Intent(getActivity(), TTLsTestActivity.class));
                break;
            }
            case R.id.agingbt:{
                Intent intent=new Intent(getActivity(),PreviewActivity.class);
                // PreviewActivity reads the extras type "4" and path "T"; their meaning is set
                // there.
                intent.putExtra("type","4");
                intent.putExtra("path","T");
                requireActivity().startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_key_test, container, false);
        binding.cleartv.setOnClickListener(this);
        // Lets the log view scroll once the appended text grows past its height.
        binding.input.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Registers for key callbacks as soon as the view exists; onCallback still drops events
        // until starttv is pressed.
        this.app=(TheApplication)getActivity().getApplication();
        this.app.initReadKey(this);
        binding.starttv.setOnClickListener(this);
        binding.checkjoystart.setOnClickListener(this);
        binding.checkjoycent.setOnClickListener(this);
        binding.checknext.setOnClickListener(this);
        binding.checkjoyleft.setOnClickListener(this);
        binding.checkjoysave.setOnClickListener(this);
        binding.ttlbt.setOnClickListener(this);
        binding.debugbt.setOnClickListener(this);
        binding.agingbt.setOnClickListener(this);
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
        // INVISIBLE hides the title icon but keeps its space in the layout, unlike GONE.
        binding.systemUpdateTitle.sysFragTitleImg.setVisibility(View.INVISIBLE);
        binding.systemUpdateTitle.sysFragTitleTv.setText(getString(R.string.Testkeyboard));
    }



}
