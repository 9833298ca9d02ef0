/*
 * Settings screen that swaps one fragment at a time into a single container as the user taps side
 * tabs, and highlights the tapped tab. Each fragment is created on first use and reused
 * afterwards. While the screen is resumed, a KeyInputTool is registered with the application as
 * the global serial key callback. Fragments that take text input are handed this activity as their
 * KeyInputCall, so hardware key input reaches their EditText fields through setGlobalCall. The
 * camera list is shown first, and camera and storage permissions are requested if either is
 * missing.
 */
package com.evvelix.fomako.kd.live.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import listener.VersionLongClickListener;
import app.util.guava.CharMatcherSeparator;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.ActivitySystemSettingBinding;
import com.evvelix.fomako.kd.live.fragment.BaseFragment;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.fragment.GroupListFragment;
import com.evvelix.fomako.kd.live.fragment.HardwareFragment;
import com.evvelix.fomako.kd.live.fragment.JoyCheckFragment;
import com.evvelix.fomako.kd.live.fragment.KeyledFragment;
import com.evvelix.fomako.kd.live.fragment.NetworkFragment;
import com.evvelix.fomako.kd.live.fragment.RecordFragment;
import com.evvelix.fomako.kd.live.fragment.SysUserFragment;
import com.evvelix.fomako.kd.live.fragment.TestKeyFragment;
import com.evvelix.fomako.kd.live.fragment.VersionFragment;
import com.evvelix.fomako.kd.live.interfaces.KeyInputCall;
import com.evvelix.fomako.kd.live.tool.KeyInputTool;

public class SystemSettingActivity extends BaseActivity implements KeyInputCall {
    public ActivitySystemSettingBinding binding;
    public TheApplication app;
    public VersionFragment versionFragment = null;
    public TestKeyFragment testKeyFragment = null;
    public JoyCheckFragment joyCheckFragment = null;
    public NetworkFragment networkFragment = null;
    public CamListFragment camListFragment = null;
    public GroupListFragment groupListFragment = null;
    public HardwareFragment hardwareFragment = null;
    public RecordFragment recordFragment;
    public SysUserFragment sysUserFragment = null;
    public KeyledFragment keyledFragment;
    /**
     * Created anew in each onResume and cleared in onDestroy; it is null before the first resume,
     * and setGlobalCall checks for that.
     */
    public KeyInputTool keyInputTool;

    /**
     * Activity.checkSelfPermission and requestPermissions, called directly below, exist only from
     * API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen();
        hideStatusBar();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_system_setting);
        app = (TheApplication) getApplication();
        binding.titleSys.titleBarLeftTv.setText("");
        getIntent().getStringExtra("from");
        // The camera list fragment is created here and not on demand, because clickCameras uses it
        // without a null check.
        camListFragment = new CamListFragment();
        showFragment(camListFragment);
        camListFragment.setKeyInputCall(this);
        // The same listener class serves two views: kind 0 for the title bar's right image and
        // kind 1 for the floating action button.
        binding.titleSys.titleBarRightImg.setOnClickListener(new SystemSettingClickListener(this, 0));
        binding.floatingActionButton.setOnClickListener(new SystemSettingClickListener(this, 1));
        // The floating button starts hidden because the camera tab is shown first. clickHardware
        // and clickVersion show it, clickCameras and clickGroup hide it, and the other tabs leave
        // it as it is.
        binding.floatingActionButton.setVisibility(View.INVISIBLE);
        // Both permissions are requested together, with request code 1, when either one is not
        // granted.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(SystemSettingActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }

        binding.versionInfo.setOnLongClickListener(new VersionLongClickListener(3, this));
    }
    /**
     * Unlike the hardware tab, this tab neither clears the key tool's fields nor changes the
     * floating button.
     */
    public void clickHardkey(View v){
        selectTab(binding.hardkeySetting);
        if (keyledFragment==null)
            keyledFragment = new KeyledFragment();
        showFragment(keyledFragment);
    }

    public void clickHardware(View view) {
        selectTab(binding.hardwareSetting);
        if(hardwareFragment == null){
            hardwareFragment = new HardwareFragment();
        }
        // The previous tab's EditText targets are cleared before the new fragment registers its
        // own, so keys stop going to fields that are no longer shown.
        setGlobalCall(null);
        hardwareFragment.setKeyInputCall(this);
        hardwareFragment.setmCallBackDailog(
                new CharMatcherSeparator(10,this));
        showFragment(hardwareFragment);
        binding.floatingActionButton.setVisibility(View.VISIBLE);
    }

    public void clickCameras(View v) {

        selectTab(binding.cameralistlay);
         setGlobalCall(null);
        camListFragment.setKeyInputCall(this);
        showFragment(camListFragment);
        binding.floatingActionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null)
            binding.unbind();
        if (keyInputTool != null){
            keyInputTool.setInputEdits(null);
            keyInputTool = null;
        }
        if (app != null)
            app.setGlobalCall(null);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new tool on each resume replaces the one registered earlier; app.setGlobalCall has no
        // effect while the application has no serial handle.
        keyInputTool = new KeyInputTool(this);
        if (app != null){
            app.setGlobalCall(keyInputTool);
        }
    }
    /**
     * Decides which fragment the reset tab opens; it also decides whether the reset tab itself is
     * visible.
     */
    public volatile boolean checkFromUser = true;
    public void setCheckFromUser(boolean checkFromUser){
        this.checkFromUser = checkFromUser;

        if (this.checkFromUser){
            binding.systemReset.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the reset tab from the layout rather than leaving an empty gap.
            binding.systemReset.setVisibility(View.GONE);
        }
    }

    public void clickNetwork(View v) {
        selectTab(binding.networkSetting);
        if (networkFragment == null)
            networkFragment = new NetworkFragment();
        setGlobalCall(null);
        networkFragment.setKeyInputCall(this);
        showFragment(networkFragment);
    }

    public void clickGroup(View view) {
        selectTab(binding.grouplistlay);
        if (groupListFragment == null)
            groupListFragment = new GroupListFragment();
        setGlobalCall(null);
        groupListFragment.setKeyInputCall(this);
        showFragment(groupListFragment);
        binding.floatingActionButton.setVisibility(View.INVISIBLE);
    }
    public void clickUser(View view) {
        selectTab(binding.userInfo);
        if (sysUserFragment == null)
            sysUserFragment = new SysUserFragment();
        showFragment(sysUserFragment);
    }

    /** 退出 */
    @Deprecated
    public void clickExit(View v){
        exit();
    }
    /**
     * Opens JoyCheckFragment when checkFromUser is true and TestKeyFragment otherwise; each is
     * created once and then reused.
     */
    public void clickReset(View v) {
        selectTab(binding.systemReset);
        if (checkFromUser){
            if (joyCheckFragment == null)
                joyCheckFragment = new JoyCheckFragment();
            showFragment(joyCheckFragment);
        }else {
            if (testKeyFragment == null)
                testKeyFragment = new TestKeyFragment();
            showFragment(testKeyFragment);
        }
    }
    public void clickRecord(View v){
        selectTab(binding.systemRecord);
        if (recordFragment == null)
            recordFragment = new RecordFragment();
        showFragment(recordFragment);
    }
    public void clickVersion(View v) {
        selectTab(binding.versionInfo);
        if (versionFragment == null)
            versionFragment = new VersionFragment();
        showFragment(versionFragment);
        binding.floatingActionButton.setVisibility(View.VISIBLE);
    }

    public void clickTitleRightImg(View v){
    }
    /** 选中菜单 */
    public final void selectTab(LinearLayout layout) {
        // All nine tabs get the normal background first, so only the layout passed in is left
        // highlighted, provided it is one of these nine.
        binding.networkSetting.setBackgroundResource(R.mipmap.setlabbgm);
        binding.hardwareSetting.setBackgroundResource(R.mipmap.setlabbgm);
        binding.versionInfo.setBackgroundResource(R.mipmap.setlabbgm);
        binding.cameralistlay.setBackgroundResource(R.mipmap.setlabbgm);
        binding.userInfo.setBackgroundResource(R.mipmap.setlabbgm);
        binding.systemReset.setBackgroundResource(R.mipmap.setlabbgm);
        binding.hardkeySetting.setBackgroundResource(R.mipmap.setlabbgm);
        binding.grouplistlay.setBackgroundResource(R.mipmap.setlabbgm);
        binding.systemRecord.setBackgroundResource(R.mipmap.setlabbgm);
        layout.setBackgroundResource(R.mipmap.setlabbgm_sel);
    }

    public final void showFragment(BaseFragment fragment){
        // replace removes whatever fragment is in the container before adding this one. commit
        // schedules the change rather than running it at once, and throws if it is called after
        // the activity state has been saved.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_layout, fragment);
        ft.commit();
    }
    @Override
    public void setGlobalCall(EditText[] inputEdits) {
        // Fragments pass their EditText fields here, or null to clear them; the call does nothing
        // before the first onResume or after onDestroy.
        if (keyInputTool != null)
            keyInputTool.setInputEdits(inputEdits);

    }
}
