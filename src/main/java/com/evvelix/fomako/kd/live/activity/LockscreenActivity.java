/*
 * Lock screen with a single image view: a long press goes to VersionLongClickListener with mode 1,
 * and a plain click goes to PressHoldExitLockListener. It extends AppCompatActivity directly, so
 * none of BaseActivity's permission or exit-extra handling applies here.
 */
package com.evvelix.fomako.kd.live.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import listener.VersionLongClickListener;

import com.evvelix.fomako.kd.live.R;

public class LockscreenActivity extends AppCompatActivity  {

    public ImageView lockingView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        lockingView=findViewById(R.id.locking);
        lockingView.setOnLongClickListener(new VersionLongClickListener(1,this));
        lockingView.setOnClickListener(new PressHoldExitLockListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
