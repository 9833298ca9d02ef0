/*
 * Reads and rewrites the system's enabled input methods and default input method through
 * Settings.Secure, where ENABLED_INPUT_METHODS is a colon-separated string of IME ids. Writes need
 * the WRITE_SECURE_SETTINGS permission; a SecurityException is printed and swallowed, so callers
 * get no sign that nothing changed. The setInput* methods scan every installed IME from
 * getInputMethodList, match ids by substring against the Latin and pinyin IME names, and combine
 * enableInputMethod, disableInputMethod and setAsDefaultInputMethod to choose which stay enabled
 * and which becomes default. Most methods take an explicit Context, while the setInput* ones use
 * the one given to the constructor.
 */
package com.evvelix.fomako.kd.live.tool;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.LogUtils;

import java.util.Iterator;
import java.util.List;

public class InputMethodManagerUtil {
    public final Context context;
    public InputMethodManagerUtil(Context context){
        this.context=context;
    }

    /**
     * 禁用指定输入法
     * @param context 上下文对象
     * @param imeId 输入法完整ID
     */
    public void disableInputMethod(Context context,String imeId){
        try {
            String enabledIme = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);

            // A null setting or an id that is not present leaves the setting untouched.
            if (enabledIme!= null && enabledIme.contains(imeId)) {
                // Example: removing b from a:b:c gives a::c, which collapses to a:c; removing a
                // gives :b:c, and the regex strips the leading colon to leave b:c.
                String newEnabledIme = enabledIme.replace(imeId,"").replace("::", ":").replaceAll("^:|:$", "");
                Settings.Secure.putString(context.getContentResolver(),Settings.Secure.ENABLED_INPUT_METHODS,newEnabledIme);
            }

        }catch (SecurityException e){
            e.printStackTrace();
        }
    }

    /**
     * 启用指定输入法
     * @param context 上下文对象
     * @param imeId 输入法完整ID
     */
    public void enableInputMethod(Context context,String imeId){
        try {
            // An id the contains check already finds is not appended again, so repeated calls do
            // not duplicate it; otherwise it is added after a colon, turning a:b into a:b:c.
            String enableIme=Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ENABLED_INPUT_METHODS);

            if (enableIme==null) {
                //如果当前没有启用的输入法，则直接启动
                Settings.Secure.putString(context.getContentResolver(),Settings.Secure.ENABLED_INPUT_METHODS,imeId);
            } else if (!enableIme.contains(imeId)) {
                //如果该输入法尚未启用，则添加到已启用的输入法中
                String newEnableIme=enableIme+":"+imeId;
                Settings.Secure.putString(context.getContentResolver(),Settings.Secure.ENABLED_INPUT_METHODS,newEnableIme);
            }

        }catch (SecurityException e){
            e.printStackTrace();
        }
    }


    /**
     * 获取输入法信息
     * @param context 上下文对象
     */
    public void getInputMethodInfo(Context context){
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取已启用的输入法列表
        List<InputMethodInfo> enabledInputMethods = inputMethodManager.getEnabledInputMethodList();
        // 再次获取已启用的输入法列表
        List<InputMethodInfo> allInputMethods = inputMethodManager.getEnabledInputMethodList();
        // 获取当前默认输入法
        String currentInputMethod = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // Only logs the id, package and label of each enabled IME; nothing is returned or changed.
        Iterator<InputMethodInfo> infos=enabledInputMethods.iterator();
        while (infos.hasNext()){
            InputMethodInfo info=infos.next();
            LogUtils.d("InputMethod","ID: " + info.getId());
            LogUtils.d("InputMethod","Package: " + info.getPackageName());
            LogUtils.d("InputMethod","Name: " + info.loadLabel(context.getPackageManager()));
        }
    }
    /**
     * 检查输入法是否启用
     */
    public boolean isInputMethodEnabled(Context context, String imeId) {
        String enabledIme = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ENABLED_INPUT_METHODS
        );
        // Read-only check using the same contains test that enableInputMethod uses to avoid
        // duplicates.
        return enabledIme != null && enabledIme.contains(imeId);
    }



    /**
     * 设置默认输入法（需要WRITE_SECURE_SETTINGS权限）
     */
    public void setAsDefaultInputMethod(Context context, String imeId) {
        // Writes the id without checking that it is enabled; every caller in this class enables it
        // first.
        try {
            Settings.Secure.putString(
                    context.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD,
                    imeId
            );
        } catch (SecurityException e) {
            // 权限不足
            e.printStackTrace();
        }
    }



    /**
     * 启动输入法设置界面
     */
    public void openInputMethodSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 显示输入法选择器
     */
    public void showInputMethodPicker(Context context) {
        InputMethodManager manager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showInputMethodPicker();
    }
    /**
     * 启用系统中的英文和拼音输入法，并切换为英文
     */
    public void setInputAllEnable(){
        // Enables every installed IME whose id contains the Latin or pinyin name, then setInputEN
        // makes Latin the default, so pinyin stays enabled but not default.
        Context context=this.context;
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = im.getInputMethodList();
        int N = mInputMethodProperties.size();
        for (int i = 0; i < N; i++) {
            String imeId = mInputMethodProperties.get(i).getId();
            if(mInputMethodProperties.get(i).getId().contains("com.android.inputmethod.latin/.LatinIME")){
                this.enableInputMethod(context,imeId);
            }else if(mInputMethodProperties.get(i).getId().contains("com.google.android.inputmethod.pinyin/.PinyinIME")){
                this.enableInputMethod(context,imeId);
            }
        }
        setInputEN();
    }
    /**
     * 设置系统中输入法是中文
     */
    public void setInputCN(){
        Context context=this.context;
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        List<InputMethodInfo> mInputMethodProperties = im.getInputMethodList();

        int N = mInputMethodProperties.size();

        for (int i = 0; i < N; i++) {
            String imeId = mInputMethodProperties.get(i).getId();
          // The outer check excludes Latin ids first, so only pinyin matches are enabled and set
          // default; if several match, the last one in the list ends up default.
          if(!mInputMethodProperties.get(i).getId().contains("com.android.inputmethod.latin/.LatinIME")){
            if(mInputMethodProperties.get(i).getId().contains("com.google.android.inputmethod.pinyin/.PinyinIME")){//使用中文输入法
                this.enableInputMethod(context,imeId);
                this.setAsDefaultInputMethod(context,imeId);
                LogUtils.d("setInputCN");
            }
          }
        }
    }

    /**
     * 设置系统中输入法是英文
     */
    public void setInputEN(){
        Context context=this.context;
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        List<InputMethodInfo> mInputMethodProperties = im.getInputMethodList();

        int N = mInputMethodProperties.size();

        for (int i = 0; i < N; i++) {
            // Stops at the first Latin match, so only that IME is enabled and made default; pinyin
            // entries are left as they are.
            if(mInputMethodProperties.get(i).getId().contains("com.android.inputmethod.latin/.LatinIME")){
                String imeId = mInputMethodProperties.get(i).getId();
                this.enableInputMethod(context,imeId);
                this.setAsDefaultInputMethod(context,imeId);
                LogUtils.d("setInputEN");
                break;
            }else if(mInputMethodProperties.get(i).getId().contains("com.google.android.inputmethod.pinyin/.PinyinIME")){//使用中文输入法

            }
        }

    }

    /**
     * 设置系统中输入法是英文(只有英文可用)
     */
    public void setInputENonly(){
        Context context=this.context;
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        List<InputMethodInfo> mInputMethodProperties = im.getInputMethodList();

        int N = mInputMethodProperties.size();

        // With no break, every Latin match is enabled and set default in turn, and every pinyin
        // match is removed from the enabled list; with no Latin IME installed, pinyin is still
        // disabled.
        for (int i = 0; i < N; i++) {
            String imeId = mInputMethodProperties.get(i).getId();
            if(mInputMethodProperties.get(i).getId().contains("com.android.inputmethod.latin/.LatinIME")){
                this.enableInputMethod(context,imeId);
                this.setAsDefaultInputMethod(context,imeId);
                LogUtils.d("setInputENonly");
            }else  if(mInputMethodProperties.get(i).getId().contains("com.google.android.inputmethod.pinyin/.PinyinIME")){//使用中文输入法
               this.disableInputMethod(context,imeId);

            }
        }

    }

}
