/*
 * Login screen. onCreate builds the layout, starts StartActivity on a fresh entry, fills the
 * account and password fields from the last saved login, and records screen metrics once. It also
 * loads or seeds the shared group map in Constant.GroupMap and, while setupEnabled is set, applies
 * device-wide language, input-method and navigation settings. Login itself is handed to
 * LoginClickListener. This class swaps field hints on focus and handles the show and clear
 * password buttons, with passwordVisible and passwordEmpty carrying the field state between those
 * handlers.
 */
package com.evvelix.fomako.kd.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import listener.VersionLongClickListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.ralvotec.sdk.db.bean.UserBean;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.db.dao.UserDao;
import com.ralvotec.sdk.tool.NetUtil;
import com.ralvotec.sdk.tool.SystemApiTool;
import com.ralvotec.sdk.tool.Utils;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.ActivityLoginBinding;
import com.evvelix.fomako.kd.live.tool.InputMethodManagerUtil;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.DialogBase;

import serial.keys.DelayedTask;

import java.util.List;
import java.util.TreeMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    public ActivityLoginBinding binding;
    public UserDao userDao;
    public OrmMapDao keyValueDao;
    public DialogBase dialog;
    /**
     * Static and volatile. When it is false, onCreate skips the language, input-method and
     * navigation setup for every later instance in the process.
     */
    public static volatile boolean setupEnabled=true;
    public boolean passwordVisible=true;
    /**
     * True when no saved password was loaded or delpwdClick has cleared the field. showpwdClick
     * reveals the password text only in that case.
     */
    public volatile boolean passwordEmpty=false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fullScreen runs before setContentView because it requests a window feature.
        fullScreen();
        hideStatusBar();

        binding = DataBindingUtil.setContentView(this,R.layout.activity_login);

        // Start home activity
        if(savedInstanceState == null&&!getIntent().getBooleanExtra("extra-boolean-select-item-to-main",false))
            startActivity(new Intent(this, StartActivity.class));

        userDao = new UserDao(this);
        Utils.hideKeyboard(this);

        NetUtil.getHostIP();
        binding.userEt.setText(Constant.UserAccountDefaul);
        keyValueDao=new OrmMapDao(this);
        String user=keyValueDao.getVelFromKey("loginuser");
        boolean isUserEmpty=TextUtils.isEmpty(user);
        // With a remembered account, the password comes from the stored user record for that
        // account, and passwordEmpty is cleared, which blocks revealing it.
        if(!isUserEmpty){
            binding.userEt.setText(user);

            UserBean bean=new UserDao(this).getUserBeanFromAccount(user);
            binding.pwdEt.setText(bean.getPassword());
            passwordEmpty=false;
        }else{
            passwordEmpty=true;
        }


        binding.login.setOnClickListener(new LoginClickListener(this));

        binding.logoimg.setOnLongClickListener(new VersionLongClickListener(2,this));


        binding.userEt.setOnFocusChangeListener(this);
        binding.pwdEt.setOnFocusChangeListener(this);

        // Keeps the input method from taking over the whole screen for this field.
        binding.pwdEt.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI); // 不使用全屏输入界面

        binding.layoutroot.setOnTouchListener(new androidx.appcompat.widget.HideKeyboardTouchListener(3, this));

        //outPut
        int density=Utils.getDpi(this);   //显示标准  160 320 480 等 ，但各厂商并不严格定制此标准
        int sw=Utils.getScreenWidth(this);
        int sh=Utils.getScreenFullHeight(this);
        // Metrics are written only while "ScreenW" has no value, so they reflect the first run.
        // All three writes pass the same flag value, 1.
        if(TextUtils.isEmpty(keyValueDao.getVelFromKey("ScreenW"))){
            LogUtils.d("density："+density+" W "+sw+" H "+sh);
            keyValueDao.inputCrashVel("density", density +"",1);
            keyValueDao.inputCrashVel("ScreenW", sw +"",1);
            keyValueDao.inputCrashVel("ScreenH", sh +"",1);
        }

        // Built once per process; later LoginActivity instances reuse the map as it stands.
        if(Constant.GroupMap==null){
            Constant.GroupMap=new TreeMap<>();
            String groupList=keyValueDao.getVelFromKey("GroupListKey");
            // First run: seeds groups 1 to 9 named "G1" to "G9" and stores each as JSON under
            // "GroupListKey1" to "GroupListKey9". It then writes "G0" under "GroupListKey", so the
            // next run takes the load branch.
            if(TextUtils.isEmpty(groupList)) {    //默认值
                for (int i = 1; i<10; i++) {
                    GroupBean bean = new GroupBean();
                    bean.setId(i);
                    bean.setName("G" + i);
                    String gstr = GsonUtils.toJson(bean);
                    Constant.GroupMap.put(i, gstr);
                    keyValueDao.inputCrashVel("GroupListKey" + i, gstr,1);
                }
                keyValueDao.inputCrashVel("GroupListKey", "G"+0,1);
            }else{    //从数据库中加载分组
                // Puts the nine stored JSON strings into the map as they are, without parsing
                // them.
                for (int i = 1; i < 10; i++) {
                    String gstr =  keyValueDao.getVelFromKey("GroupListKey" + i);
                    Constant.GroupMap.put(i, gstr);
                }
            }
        }

        Log.d("LogDebug","------"+"density："+density+" W "+sw+" H "+sh +" DEVICE "+Build.DEVICE);

        if(setupEnabled){
            SystemApiTool.updateLanguage(false);

            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
             List<InputMethodInfo> inputMethodInfoList=imm.getInputMethodList();
             // The English-only input setting is applied only when at least one input method is
             // installed.
             if(!inputMethodInfoList.isEmpty()){  //存在输入法
                 InputMethodManagerUtil imUtil=new InputMethodManagerUtil(this);
                 imUtil.setInputENonly();
             }
            SystemApiTool.setStatueNav(false,false);

            keyValueDao.checkClearOldTag();
        }
    }

    /**
     * 模拟输入密码
     * @param length:密码位数
     */
    @Deprecated
    public void simulateNumberInput(int length) {
        // Runs DelayedTask with the requested length and mode 4 on a new thread. The thread is not
        // kept, so it cannot be stopped from here.
        Thread thread = new Thread(new DelayedTask(length,4,this));
        thread.start();

    }

    @Override
    public void onClick(View v) {

    }


    public void moreClick(View view) {
    }

    /**
     *请输入用户密码 焦点控制
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText=(EditText)v;
        // Both fields share this handler. On focus, the hint is saved in the view's tag and
        // cleared; on focus loss, it is restored from the tag. A null tag means the field never
        // gained focus, so nothing is restored.
        switch (v.getId()){
            case R.id.pwd_et:
            case R.id.user_et:
                if(hasFocus){
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                }
                else{    //失去焦点
                    if(editText.getTag()!=null){
                        editText.setHint(editText.getTag().toString());
                    }
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    public void showpwdClick(View view) {
        // Hiding is always allowed. Revealing is allowed only when passwordEmpty is true, so a
        // password loaded from storage cannot be shown until delpwdClick clears it. Hiding also
        // switches the field to numeric input.
        if(passwordVisible){
            passwordVisible=false;
            binding.showPwd.setBackground(getDrawable(R.mipmap.eye_close));
            binding.pwdEt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }else{
            if(!passwordEmpty){
                Tools.showToast(R.string.Password_display_tips);
                return;
            }

            passwordVisible=true;
            binding.showPwd.setBackground(getDrawable(R.mipmap.eye_open));
            binding.pwdEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Puts the cursor at the end of the text after the input type change.
        binding.pwdEt.setSelection(binding.pwdEt.getText().toString().length());
    }
    public void delpwdClick(View view) {
        binding.pwdEt.setText("");
        passwordEmpty=true;
    }

    public static boolean isMasterPassword(LoginActivity activity, EditText text) {
        // True only for a non-empty field whose text equals the fixed six-digit string.
        return !TextUtils.isEmpty(text.getText())&&text.getText().toString().equals("666666");
    }
}
