/*
 * Stand-in for the console's vendor system API (com.innohi, a device service not served by any
 * registry). It keeps what it is told in memory: screen rotation, IP mode and static config, and
 * the Ethernet switch. Boot launch, keep-alive, the system bars and the system language have no
 * effect here.
 */
package com.innohi;

import com.innohi.entity.IpConfig;

public class YNHAPI {

    public enum RotationDegree {
        DEGREE_0(0), DEGREE_270(270);

        public final int mDegree;

        RotationDegree(int degree) {
            mDegree = degree;
        }
    }

    public enum ScreenType {MAIN}

    public enum ExtendStatusBarVisibility {VISABLE_EXPAND, INVISIBLE_FOREVER}

    public enum NavigationBarVisibility {VISIBLE, ALWAYS_INVISIBLE_FOREVER}

    public enum IpMode {DHCP, STATIC}

    private static final YNHAPI instance = new YNHAPI();

    private RotationDegree rotation = RotationDegree.DEGREE_0;
    private IpMode ipMode = IpMode.DHCP;
    private IpConfig ipConfig;
    private boolean ethernetOpen = true;

    public static YNHAPI getInstance() {
        return instance;
    }

    public void setBootLaunchApk(String packageName, boolean enable) {
    }

    public void setForegroundAppKeepLive(String packageName, int level) {
    }

    public RotationDegree getScreenRotation(ScreenType screen) {
        return rotation;
    }

    public void setScreenRotation(ScreenType screen, RotationDegree degree) {
        rotation = degree;
    }

    public void setExtendStatusBarVisibility(ExtendStatusBarVisibility visibility) {
    }

    public void setNavigationBarVisibility(NavigationBarVisibility visibility) {
    }

    public void updateLanguage(String language, String country) {
    }

    public IpMode getIpMode() {
        return ipMode;
    }

    public boolean isEthernetOpen() {
        return ethernetOpen;
    }

    public void setEthernetState(boolean open) {
        ethernetOpen = open;
    }

    public IpConfig getIpConfig() {
        return ipConfig;
    }

    public void setDhcpIp() {
        ipMode = IpMode.DHCP;
    }

    public void setStaticIp(IpConfig config) {
        ipMode = IpMode.STATIC;
        ipConfig = config;
    }
}
