/*
 * Holds one pan/tilt/zoom request as raw signed axis values plus a button flag. initCmd turns it,
 * once, into a direction name in cmd, a readable trail in info, and smaller axis values.
 */
package android_serialport_api.protocol;

public class PTZDataBean {
    public float vcc;
    public int bt;
    public int any_x;
    public int any_y;
    public int any_z;
    public String cmd;
    public String info = "";
    public boolean initialized = false;

    public void initCmd() {
        // The flag makes initCmd run only once per object. A second call would otherwise append to
        // info again and divide the axes by 59.8 a second time.
        if (initialized == true) {
            return;
        }
        // Branch order sets priority: x and y both non-zero give a diagonal, then x alone, then y
        // alone, and z is looked at only when x and y are both 0. Negative x means left, negative
        // y means down, and positive z means zoomIn.
        if (any_x != 0 && any_y != 0) {
            if (any_x < 0) {
                info += "left_";
                if (any_y < 0) {
                    info += "down,";
                    cmd = "left_down";
                } else {
                    info += "up,";
                    cmd = "left_up";
                }
            } else {
                info += "right_";
                if (any_y < 0) {
                    info += "down,";
                    cmd = "right_down";
                } else {
                    info += "up,";
                    cmd = "right_up";
                }
            }
        } else if (any_x != 0) {
            if (any_x < 0) {
                info += "left,";
                cmd = "left";
            } else {
                info += "right,";
                cmd = "right";
            }
        } else if (any_y != 0) {
            if (any_y > 0) {
                info += "up,";
                cmd = "up";
            } else {
                info += "down,";
                cmd = "down";
            }
        } else if (any_z != 0) {
            if (any_z > 0) {
                info += "zoomIn,";
                cmd = "zoomIn";
            } else {
                info += "zoomOut,";
                cmd = "zoomOut";
            }
        } else {
            info = "stop";
            cmd = "stop";
        }
        if (bt != 0) {
            info += "BT=1";
        }
        // Scaling runs after cmd is set, so cmd follows the raw signs. The cast truncates toward
        // zero: 300 / 59.8 = 5.02 gives 5, and -100 gives -1.67, so -1. Anything from -59 to 59
        // becomes 0 even though cmd still names a direction.
        if (any_x != 0) {
            any_x = (int) (any_x * 1.0f / (float) 59.8 * 1.0f);
        }
        if (any_y != 0) {
            any_y = (int) (any_y * 1.0f / (float) 59.8 * 1.0f);
        }
        if (any_z != 0) {
            any_z = (int) (any_z * 1.0f / (float) 59.8 * 1.0f);
        }
        initialized = true;
    }
}
