/*
 * The delayed step of PTZSkeepPlayerActivity's "ReLoad": open the main console again and close
 * this screen.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Intent;

import com.evvelix.fomako.kd.live.activity.MainPTZActivity;

public final class ReopenConsoleTask implements Runnable {
    public final Activity activity;
    public final int type;

    public ReopenConsoleTask(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainPTZActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
