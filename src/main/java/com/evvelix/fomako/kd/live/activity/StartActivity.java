/*
 * Splash screen that shows a full-screen background, starts animation task 0 on a single-thread
 * pool, and posts task 1 on the main handler 1.5 seconds after post-create. It also makes sure a
 * default user account exists in the local user table. Its fields are volatile, so a write on one
 * thread is visible on another without locking.
 */
package com.evvelix.fomako.kd.live.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.UserBean;
import com.ralvotec.sdk.db.dao.UserDao;
import com.evvelix.fomako.kd.live.R;

import java.util.concurrent.ExecutorService;

public class StartActivity extends BaseActivity{
    public volatile ImageView bgImageView;
    public final Handler handler = new Handler();
    public volatile int[]pendingInts = null;
    public final ExecutorService singleExecutor = ThreadUtils.getSinglePool();
    /**
     * Set only in onDestroy, where a task on the pool thread can read it.
     */
    public volatile boolean destroyed = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen();
        hideStatusBar();
        setContentView(R.layout.activity_splash);
        bgImageView = findViewById(R.id.bgimg);
        singleExecutor.execute(new StartAnimationTask(this,0));
        //init default user
        UserDao userDao = new UserDao(this);
        // The default account is created only when a lookup by the default account name finds
        // nothing, so repeat launches add no duplicates; the log records whether updateBb reported
        // a new row.
        if(userDao.getUserBeanFromAccount(Constant.UserAccountDefaul) == null){
            UserBean userBean = new UserBean();
            userBean.setAccount(Constant.UserAccountDefaul);
            userBean.setPassword(Constant.UserPasswordDefault);
            userBean.setTime(System.currentTimeMillis());
            userBean.setName(Constant.UserAccountDefaul);
            LogUtils.d("user isCreated",userDao.updateBb(userBean).isCreated());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Handler was built with no arguments on the main thread, so this task runs on the main
        // looper after 1500 ms.
        handler.postDelayed(new StartAnimationTask(this,1),1500L);
    }
}
