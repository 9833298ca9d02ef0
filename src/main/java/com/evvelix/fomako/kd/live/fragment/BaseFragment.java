/*
 * Keeps the host activity in mActivity from onAttach onward and calls initView each time the
 * fragment's view is created, so subclasses wire up their views only after inflation.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 所有设置页和主界面Tab页的基类：保存宿主Activity，视图创建后调用initView()
 */
public class BaseFragment extends Fragment {

    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 初始化View的事件等，子类按需重写
     */
    public void initView() {
    }
}
