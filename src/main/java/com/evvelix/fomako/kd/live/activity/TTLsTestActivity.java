/*
 * Test screen that runs two TTLSTestFragment instances at once: one on /dev/ttyS3 in the rs485
 * container and one on /dev/ttyS4 in the rs232 container. It registers a BackKeyCallback as the
 * application's global serial key callback, so a hardware key can close the screen, and it
 * attaches an exit listener to the exit text.
 */
package com.evvelix.fomako.kd.live.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.ExitClickListener;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.ActivityTtlsTestBinding;
import com.evvelix.fomako.kd.live.fragment.TTLSTestFragment;

public class TTLsTestActivity extends BaseActivity {
    public ActivityTtlsTestBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ttls_test);
        rs485Fragment = new TTLSTestFragment();
    // The device path is set before the fragment is committed, and commit runs later, so the path
    // is in place before the fragment is attached.
    rs485Fragment.setDevPath("/dev/ttyS3");
        rs232Fragment = new TTLSTestFragment();
    rs232Fragment.setDevPath("/dev/ttyS4");
       showFragment_rs485(rs485Fragment);
       showFragment_rs232(rs232Fragment);
        binding.exittv.setOnClickListener(
                new ExitClickListener(11,this));

        ((TheApplication) getApplication()).setGlobalCall(
                new BackKeyCallback(this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(binding != null){
            binding.unbind();
        }
    }
    public TTLSTestFragment rs485Fragment = null;
    public TTLSTestFragment rs232Fragment = null;
    /**
     * The two helpers differ only in the container id they replace into.
     */
    private void showFragment_rs485(TTLSTestFragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_rs485, fragment);
        ft.commit();
    }
    private void showFragment_rs232(TTLSTestFragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_rs232, fragment);
        ft.commit();
    }


}
