/*
 * Turns Ethernet on through the fragment's netUtil when the switch is checked; switching it off
 * makes no call.
 */
package com.evvelix.fomako.kd.live.fragment;

public final class EthernetSwitchListener implements com.suke.widget.SwitchButton.OnCheckedChangeListener {
	public final NetworkFragment fragment;

	public EthernetSwitchListener(NetworkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(com.suke.widget.SwitchButton view, boolean isChecked) {
		if (isChecked) {
			fragment.netUtil.setEthernetState(isChecked);
		}
	}
}
