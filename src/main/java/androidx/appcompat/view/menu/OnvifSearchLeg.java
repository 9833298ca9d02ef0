/*
 * The ONVIF leg of AutoFindAllTool's search (type 3), as OnvifDiscoverTask does it for the camera
 * list: one WS-Discovery pass over the given range; devices with an IP address or a serial number
 * are marked protocol 0 and merged into the tool's secondQueue. The leg then counts as finished.
 */
package androidx.appcompat.view.menu;

import android.text.TextUtils;

import com.pellatec.client_a.onvif.FindDevicesTool;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.evvelix.fomako.kd.live.tool.AutoFindAllTool;

import java.util.List;

public final class OnvifSearchLeg implements Runnable {
    public final int type;
    public final AutoFindAllTool tool;
    public final FindDevicesTool discoverer;
    public final String startIp;
    public final String endIp;

    public OnvifSearchLeg(int type, AutoFindAllTool tool, FindDevicesTool discoverer, String startIp, String endIp) {
        this.type = type;
        this.tool = tool;
        this.discoverer = discoverer;
        this.startIp = startIp;
        this.endIp = endIp;
    }

    @Override
    public void run() {
        try {
            discoverer.discoverWsDevicesAsUrls(startIp, endIp, tool.activity);
            List<ONVDevice> deviceList = discoverer.getDeviceList();
            if (deviceList != null) {
                for (ONVDevice device : deviceList) {
                    if (!TextUtils.isEmpty(device.getIpAddress()) || !TextUtils.isEmpty(device.getSerialNumber())) {
                        device.setProtocol(0);
                        if (!tool.secondQueue.updateDeviceInfo(device)) {
                            tool.secondQueue.addLast(device);
                        }
                    }
                }
            }
        } finally {
            AutoFindAllTool.increaseIndexEnd(tool);
            tool.checkCallback();
        }
    }
}
