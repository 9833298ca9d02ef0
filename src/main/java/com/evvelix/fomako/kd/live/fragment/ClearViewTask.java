/*
 * Clears a JoyCheckFragment indicator view on behalf of a JoyUpdateTask, which posts it 500 ms
 * after a stop key.
 */
package com.evvelix.fomako.kd.live.fragment;

public final class ClearViewTask implements Runnable {
    public final int action;
    public final JoyUpdateTask owner;

    public ClearViewTask(JoyUpdateTask owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = action;
        JoyUpdateTask owner = this.owner;
        // Action 0 clears the joystick; any other value clears the zoom view.
        switch (i) {
            case 0: 
                owner.fragment.binding.joystickView.clearAll();
                break;
            default: 
                owner.fragment.binding.zoomView.clear();
                break;
        }
    }
}
