/*
 * Runs the full data wipe behind the clear-data confirmation. For type 0 it empties all ORM
 * tables, deletes every database the activity lists, shows a toast, starts LoginActivity, runs the
 * reboot command and finishes the activity. Any other type value does nothing.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.LoginActivity;

import java.io.IOException;
import java.util.Objects;

public final class ClearDataDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 清楚数据type
     */
    public final int type;
    public final HardwareFragment fragment;
	public ClearDataDialogListener(HardwareFragment f, int t) {
		type = t;
		fragment = f;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                //确定
                String CAST_SETTINGS = HardwareFragment.ACTION_CAST_SETTINGS;
                //表内容清空
                OrmTool.getInstance(fragment.getActivity()).clearAllTable(true);

                //数据库清空
                String[] strings = Objects.requireNonNull(fragment.getActivity()).databaseList();
                // Each name from databaseList is logged with its index and then deleted; an empty
                // list skips the loop.
                for (int i = 0; i < strings.length; i++) {
					LogUtils.d(i +" clear databaseList " + strings[i]);
                    fragment.getActivity().deleteDatabase(strings[i]);
                }
                ToastUtils.showShort(R.string.Clear_Data);
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                Objects.requireNonNull(fragment.getActivity()).startActivity(intent);
                //还是得重启
                try {
                    // An IOException from the reboot command is only printed, and the activity is
                    // finished on the following line either way.
                    Runtime.getRuntime().exec("reboot");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                fragment.getActivity().finish();
                break;
            default:
                break;
        }
    }
}
