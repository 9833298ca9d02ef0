/*
 * Applies a knob or speed change, described by a text label, on the UI thread. Labels ending in
 * "switch" announce the knob and refresh the gain and exposure captions from ptzControl. Exposure
 * and gain labels then pick a barType and, for ONVIF cameras, open or reload the bar list on page
 * 2. Speed labels are shown on the status line and, when the bar list is on page 1, turn the
 * matching speed row.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

import com.pellatec.client_a.util.OnvifSdk;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.tool.PTZControl;

public final class BarSwitchTask implements Runnable {

    public final MainPTZCallback owner;
    public final String text;

    public BarSwitchTask(MainPTZCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        // For example "2switch" becomes "Select knob 2".
        if (text.endsWith("switch")) {
            String number = text.replace("switch", "");
            owner.mainActivity.buildCameraInfo(owner.mainActivity.selectedCamera, "Select knob " + number, -1, true, true);
            // rbgtv shows whether ptzControl's gain targets red or blue.
            if (owner.mainActivity.ptzControl.isGAINRed()) {
                owner.mainActivity.binding.rbgtv.setText("RED");
            } else {
                owner.mainActivity.binding.rbgtv.setText("BLUE");
            }
            // isgtv names the exposure item for types 1 to 3; any other type leaves the text as it
            // was.
            if (owner.mainActivity.ptzControl.getExpISGType() == 1) {
                owner.mainActivity.binding.isgtv.setText("IRIS");
            } else if (owner.mainActivity.ptzControl.getExpISGType() == 2) {
                owner.mainActivity.binding.isgtv.setText("Shutter");
            } else if (owner.mainActivity.ptzControl.getExpISGType() == 3) {
                owner.mainActivity.binding.isgtv.setText("Gain");
            }
            // In multi-window mode the hidden status layout and title are shown so the knob
            // message can be seen.
            if(owner.mainActivity.isMultiWindow() && owner.mainActivity.binding.statelay.getVisibility()!=View.VISIBLE) {
                owner.mainActivity.binding.statelay.setVisibility(View.VISIBLE);
                owner.mainActivity.binding.titletv.setVisibility(View.VISIBLE);
            }
        }
        // Labels are matched by prefix against the ExposureItem enum names and fixed words. A
        // "switch" label also passes through here, and anything unmatched sets Unknown and stops,
        // leaving the bar list alone.
        if (!text.startsWith("PT Speed") && !text.startsWith("Zoom Speed")) {
            if (text.startsWith(OnvifSdk.ExposureItem.IRIS.name())) {
                owner.mainActivity.barType = BarvelBean.BarType.IRIS;
            } else if (text.startsWith(OnvifSdk.ExposureItem.ExposureTime.name())) {
                owner.mainActivity.barType = BarvelBean.BarType.Shutter;
            } else if (text.startsWith(OnvifSdk.ExposureItem.Gain.name())) {
                owner.mainActivity.barType = BarvelBean.BarType.EXGain;
            } else if (text.startsWith("Blue")) {
                owner.mainActivity.barType = BarvelBean.BarType.BlueGain;
            } else if (text.startsWith("Red")) {
                owner.mainActivity.barType = BarvelBean.BarType.RedGain;
            }else{
                owner.mainActivity.barType = BarvelBean.BarType.Unknown;
                return;
            }
            // Only ONVIF cameras move to bar page 2. If the bar tab is not open (listMode other
            // than 4) it is opened; otherwise the selection is cleared and the list reloaded.
            if (owner.mainActivity.selectedCamera != null && owner.mainActivity.selectedCamera.getProtocol().equals(PTZControl.Protocols.onvif.name())) {
                owner.mainActivity.groupPage = 2;
                if (owner.mainActivity.listMode != 4) {
                    owner.mainActivity.clickTabBar();
                } else {
                    if (owner.mainActivity.barListAdapter != null) {
                        owner.mainActivity.barListAdapter.clearSelet();
                        owner.mainActivity.loadBarBeans();
                        owner.mainActivity.barListAdapter.resetListData(owner.mainActivity.barList);
                    }
                }
            }
        } else {
            // Speed labels are shown as they are on the status line.
            owner.mainActivity.buildCameraInfo(owner.mainActivity.selectedCamera, text, -1, true, true);
            // The rotation applies only when the bar tab is open on page 1: "PT Speed" uses
            // PTSpeedVel with false, "Zoom Speed" uses ZoomSpeedVel with true.
            if (owner.mainActivity.listMode == 4 && owner.mainActivity.barListAdapter != null) {
                if (owner.mainActivity.groupPage == 1) {
                    if (text.startsWith("PT Speed")) {
                        owner.mainActivity.barListAdapter.rotatePTZVel(false, Constant.PTSpeedVel);
                    } else {
                        owner.mainActivity.barListAdapter.rotatePTZVel(true, Constant.ZoomSpeedVel);
                    }
                }
            }
        }
    }
}
