/*
 * Shared base for the app's screens. onCreate installs a default StrictMode VM policy once per
 * process on API 24 and up, asks for whichever runtime permissions from a fixed list are still
 * missing, and finishes the screen at once when it was started with the boolean extra "exit" set.
 * onStart and onStop keep isActive in step with visibility, so subclasses can tell whether the
 * screen is showing. fullScreen and hideStatusBar are helpers that subclasses call from their own
 * onCreate, either to draw under a transparent status bar or to hide the system bars.
 */
package com.evvelix.fomako.kd.live.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {
    /**
     * True between onStart and onStop, and false otherwise, including before the first onStart.
     */
    protected boolean isActive=false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //只设置一次默认的VM策略
        if (Build.VERSION.SDK_INT >= 24&&!BaseActivity.strictModeApplied) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            BaseActivity.strictModeApplied=true;
        }

        // Request code 99 is passed through to the platform's requestPermissions(String[], int).
        requestPermissions(99);
        boolean isFinish=getIntent().getBooleanExtra("exit",false);
        // A caller can close a screen by starting it with "exit" set to true. finish() runs after
        // the permission request has already been issued.
        if(isFinish){
            finish();
        }

    }

    /**
     * Static, so every subclass shares it and it keeps its value across activities until the
     * process ends.
     */
    public static boolean strictModeApplied=false;

    @Override
    public void onStart() {
        super.onStart();
        isActive=true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive=false;
    }

    public void fullScreen() {   //全屏，状态栏透明
        Window w = getWindow();
        // requestWindowFeature must run before content is set, so fullScreen has to be called
        // before setContentView, as LoginActivity and PdfViewActivity do.
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and the transparent colour
        // set below lets that content show through.
        w.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  //全屏
        w.setStatusBarColor(Color.TRANSPARENT);


    }

    public void hideStatusBar(){   //隐藏顶部状态栏和导航栏
        Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setSystemUiVisibility sets the whole flag value, so calling this after fullScreen leaves
        // only these three flags on the decor view. IMMERSIVE_STICKY lets a swipe show the bars
        // briefly before they hide again.
        w.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exit(){
       this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            int result = grantResults[i];
        }
    }

    /**
     * 动态申请系统权限：读写SD卡、定位、电话状态、录音
     **/
    public void requestPermissions(int code) {
        // Checks six permissions one at a time and collects only those not yet granted, so nothing
        // is requested when all are granted. Any exception is printed and swallowed, so onCreate
        // carries on.
        try {
            ArrayList<String> temp = new ArrayList<>();
            if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {    //读文件
                temp.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {   //写文件
                temp.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {    //定位
                temp.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            }
            if (this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                temp.add(Manifest.permission.ACCESS_FINE_LOCATION);

            }
            if (this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                temp.add(Manifest.permission.READ_PHONE_STATE);

            }
            if (this.checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {    //录音
                temp.add(Manifest.permission.RECORD_AUDIO);

            }
            //若有权限没有通过，则申请
            if (temp.size() >= 1) {
                String[] permissions = new String[temp.size()];
                for (int i = 0; i < permissions.length; i++) {
                    permissions[i] = temp.get(i);
                }
                requestPermissions(permissions, code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
