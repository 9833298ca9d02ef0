/*
 * Receives the end of an NDI discovery for AutoFindAllTool. Found NDI devices are converted to
 * ONVDevice entries and merged into its fourthQueue. In every case the tool's index is advanced
 * and checkCallback is run. The ndiSearching flag limits this to one run: the first of failure or
 * finish sets it, and later calls return at once.
 */
package app.camera.tasks;

import android.net.nsd.NsdServiceInfo;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.evvelix.fomako.kd.live.tool.AutoFindAllTool;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.util.List;

import me.dalbemex.devolay.find.NDIDevice;
import me.dalbemex.devolay.find.NdiDiscoverer;

public final class NdiDiscoveryCallback implements NdiDiscoverer.DiscoveryCallback {
    public final AutoFindAllTool findTool;

    public NdiDiscoveryCallback(final AutoFindAllTool findTool) {
        this.findTool = findTool;
    }

    @Override
    public final void onDiscoveryFailed(final int errorCode) {
        if (this.findTool.ndiSearching) {
            return;
        }
        this.findTool.ndiSearching = true;
        LogUtils.d("testNdiFind onDiscoveryFailed errorCode " + errorCode);
        AutoFindAllTool.increaseIndexEnd(this.findTool);
        this.findTool.checkCallback();
    }

    @Override
    public final void onDiscoveryFinish(final List list) {
        if (this.findTool.ndiSearching) {
            return;
        }
        this.findTool.ndiSearching = true;
        if (list != null) {
            LogUtils.d("onDiscoveryFinish size " + list.size());
            int i = 0;
            while (i < list.size()) {
                final ONVDevice onvFromNdi = Tools.getOnvFromNdi((NDIDevice) list.get(i));
                // A device that updateDeviceInfo does not accept as an existing entry is appended
                // to the end of the queue.
                if (!this.findTool.fourthQueue.updateDeviceInfo(onvFromNdi)) {
                    this.findTool.fourthQueue.addLast(onvFromNdi);
                }
                ++i;
            }
        }
        AutoFindAllTool.increaseIndexEnd(this.findTool);
        this.findTool.checkCallback();
    }

    /**
     * NSD service events are ignored.
     */
    @Override
    public final void onServiceFound(final NsdServiceInfo nsdServiceInfo) {
    }
}
