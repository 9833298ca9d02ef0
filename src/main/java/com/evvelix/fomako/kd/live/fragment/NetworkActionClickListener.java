/*
 * One click listener serves two network buttons, chosen by the action code fixed at construction.
 * Code 0 opens the system airplane-mode settings screen in a new task, and any other value calls
 * the fragment's clickNetworkSave.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class NetworkActionClickListener implements View.OnClickListener {
	/**
	 * 0 飞行模式
	 * 其他 保存
	 */
	public final int action;
	public final NetworkFragment fragment;

	public NetworkActionClickListener(NetworkFragment f, int o) {
		action = o;
		fragment = f;
	}

	@Override
	public final void onClick(View v) {
		switch(action){
			case 0:
				//飞行模式
				Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				fragment.requireActivity().startActivity(intent);
				break;
			default:
				//保存
				fragment.clickNetworkSave();
				break;
		}
	}
}
