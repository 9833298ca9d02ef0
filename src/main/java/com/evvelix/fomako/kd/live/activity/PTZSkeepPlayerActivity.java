/*
 * After BaseActivity's setup, reads the "key" string extra. When it equals "ReLoad", posts
 * ReopenConsoleTask with mode 1 to the main looper 500 ms later. Any other or missing key leaves
 * the screen idle, and the pause and resume overrides only call through to the superclass.
 */
package com.evvelix.fomako.kd.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

public class PTZSkeepPlayerActivity extends  BaseActivity{



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mintent=getIntent();
        String mkey=mintent.getStringExtra("key");
         LogUtils.d("PTZSkeepPlayerActivity onCreate mkey "+mkey);
        if(!TextUtils.isEmpty(mkey)){
            LogUtils.d("mkey "+mkey);
            if(mkey.equals("ReLoad")){
                //延时500ms执行
                new Handler(Looper.getMainLooper()).postDelayed(
                        new androidx.lifecycle.ReopenConsoleTask(this, 1), 500);

            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onResume() {
        super.onResume();

    }



    public final static int MODE_DEFAULT=0;

}
