/*
 * Control tab whose buttons pass presses to helpers set through the setters below. Four OSD
 * buttons call setOSDMenu on the PTZControl with codes 1 to 4. Two buttons hand off to the
 * MainPTZActivity, and one opens a TallyDialog. The setters must run before the user taps, or the
 * null checks turn those taps into no-ops. The tally button needs no setter because it builds its
 * dialog from the host activity. Listeners are attached in onViewCreated, after onCreateView has
 * inflated the binding they read.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.activity.TheApplication;
import com.evvelix.fomako.kd.live.databinding.FragmentTabOsdBinding;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.evvelix.fomako.kd.live.view.dialog.TallyDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TabOSDFragment extends BaseFragment implements View.OnClickListener {
    public FragmentTabOsdBinding binding;
    public TheApplication application;
    public PTZControl ptzControl;
    /**
     * Stays null until setTheApplication runs; that method then assigns a single-thread executor.
     */
    public ExecutorService executor=null;
    public MainPTZActivity ptzActivity;
    public TallyDialog tallyDialog;
    @Override
    public void onClick(View v) {
        // One listener serves all seven buttons, so the view id picks the action; any id not
        // registered in onViewCreated falls to default and does nothing.
        switch (v.getId()){
            case R.id.menuon:{
                if(ptzControl!=null){
                    // Codes sent to setOSDMenu are 1 for menuon, 2 for menuoff, 3 for osdenter and
                    // 4 for osdback; PTZControl decides what each code does.
                    ptzControl.setOSDMenu(1);
                }
                break;
            }
            case R.id.menuoff:{
                if(ptzControl!=null){
                    ptzControl.setOSDMenu(2);
                }
                break;
            }
            case R.id.osdenter:{
                if(ptzControl!=null){
                    ptzControl.setOSDMenu(3);
                }
                break;
            }
            case R.id.osdback:{
                if(ptzControl!=null){
                    ptzControl.setOSDMenu(4);
                }
                break;
            }
            case R.id.webgui:{
                if (ptzActivity != null) {
                    ptzActivity.webGuiClick();
                }
                break;
            }
            case R.id.tallybt:{
                // Any open dialog is dismissed before a new one is built, so repeated taps leave
                // only one tally dialog on screen.
                if (tallyDialog != null && tallyDialog.isShowing()) {
                    tallyDialog.dismiss();
                }
                tallyDialog = new TallyDialog(getActivity());

                // Results from the dialog come back through a TallyCallback that holds this
                // fragment and mode 1.
                tallyDialog.setCallBackDailog(new TallyCallback(this, 1));
                tallyDialog.show();
                break;
            }
            case R.id.trackbt:{
                if (ptzActivity != null) {
                    ptzActivity.clickAiTrack();
                }
                break;
            }
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_osd, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here, after onCreateView has filled binding, so binding is never null
        // at this point.
        binding.menuon.setOnClickListener(this);
        binding.menuoff.setOnClickListener(this);
        binding.osdenter.setOnClickListener(this);
        binding.osdback.setOnClickListener(this);
        binding.webgui.setOnClickListener(this);
        binding.tallybt.setOnClickListener(this);
        binding.trackbt.setOnClickListener(this);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind releases the binding's views; the null check covers a fragment destroyed before
        // onCreateView ran.
        if(binding!=null){
            binding.unbind();
        }
    }

    /**
     * Besides storing the application, every call creates a new single-thread executor and assigns
     * it to executor.
     */
    public void setTheApplication(TheApplication app){
        this.application=app;
        executor=Executors.newSingleThreadExecutor();
    }
    public void setMainPTZActivity(MainPTZActivity activity){
        this.ptzActivity=activity;
    }
    public void setPtzControl(PTZControl tool){
        ptzControl=tool;
    }
}
