/*
 * Base for foreground services. onCreate caches the application context and the
 * NotificationManager. getNotification builds a notification that opens LockscreenActivity when
 * tapped; openForegroundService promotes the service with it, and pushNotification later replaces
 * it under the same id. getNotification, and everything that calls it, needs onCreate to have run
 * first, since both cached fields start unset.
 */
package com.evvelix.fomako.kd.live.server;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.LockscreenActivity;

public class BaseService extends Service {
    /**
     * A string resource id reused as the notification id. startForeground and pushNotification
     * share it, so each push replaces the foreground notification rather than adding a second one.
     */
    protected static final int NOTIFICATION_ID = R.string.app_name;
    protected NotificationManager  notificationManager;
    public Context appContext = null;

    //移除前台服务
    public void closeForegroundService(){
        // Passing true also removes the notification the service was showing.
        stopForeground(true);
    }
    public Notification getNotification(String createId, String ticker) {
        Notification notification;
        // From API 26 a channel is required. Its id is the package name and its name is createId,
        // and creating a channel whose id already exists does not add another one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getPackageName();
            NotificationChannel mChannel = new NotificationChannel(channelId, createId, NotificationManager.IMPORTANCE_LOW);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);
            Notification.Builder builder = new Notification.Builder(appContext, channelId);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, LockscreenActivity.class), PendingIntent.FLAG_IMMUTABLE))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.lock))
                    .setContentTitle(createId)
                    .setSmallIcon(R.mipmap.lock)
                    .setContentText(ticker)
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        } else {
            // Below API 26 the title is the app name rather than createId.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, getPackageName());
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, LockscreenActivity.class), PendingIntent.FLAG_IMMUTABLE))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.lock))
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.lock)
                    .setContentText(ticker)
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        notificationManager =  (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("ForegroundServiceType")
    public void openForegroundService(String createId, String ticker) {
        Notification notification = getNotification(createId,ticker);
        startForeground(NOTIFICATION_ID, notification);
    }

    //用同一通知id推送新的通知
    public void pushNotification(Notification notification) {
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the base service unbindable; a subclass that wants binding
        // overrides this.
        return null;
    }
}
