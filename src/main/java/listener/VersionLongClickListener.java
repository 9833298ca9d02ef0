/*
 * Long presses: 1 on the lock screen closes it, 2 on the login logo shows the app version, 3 on
 * the settings' version tab shows or hides the factory test tab.
 */
package listener;

import android.app.Activity;
import android.view.View;

import com.ralvotec.sdk.tool.AppUpateTool;
import com.evvelix.fomako.kd.live.activity.SystemSettingActivity;
import com.evvelix.fomako.kd.live.tool.Tools;

public final class VersionLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Activity activity;

    public VersionLongClickListener(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (type == 1) {
            activity.finish();
        } else if (type == 2) {
            Tools.showToast("Ver: " + AppUpateTool.getVersionName(activity));
        } else {
            SystemSettingActivity settings = (SystemSettingActivity) activity;
            settings.setCheckFromUser(!settings.checkFromUser);
        }
        return true;
    }
}
