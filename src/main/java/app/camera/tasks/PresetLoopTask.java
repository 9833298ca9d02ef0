/*
 * Runs a preset tour on its own thread. After a short start delay it marks the tour running and
 * records the tour scene once. It then calls each preset in turn, waiting between calls, until
 * tourFlag is cleared on the PTZControl.
 */
package app.camera.tasks;

import com.ralvotec.sdk.db.bean.PresetBean;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.evvelix.fomako.kd.live.tool.PTZControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Cycles through the given presets until the tour is stopped.
 */
public final class PresetLoopTask implements Runnable {
    public final PTZControl control;
    public final List<PresetBean> presetBeanList;
    public final SceneBean sceneBean;
    public final int mode;
    public final long interval;

    public PresetLoopTask(final PTZControl control, final List<PresetBean> presetBeanList, final SceneBean sceneBean, final int mode, final long interval) {
        this.control = control;
        this.presetBeanList = presetBeanList;
        this.sceneBean = sceneBean;
        this.mode = mode;
        this.interval = interval;
    }

    @Override
    public final void run() {
        // The tour uses clones held in a new list, so later additions or removals on the passed
        // list do not alter this tour.
        final ArrayList<PresetBean> presetBeanList = new ArrayList<>();
        for (int i = 0; i < this.presetBeanList.size(); ++i) {
            presetBeanList.add(this.presetBeanList.get(i).clone());
        }
        try {
            Thread.sleep(150L);
            this.control.tourFlag = true;
            if (this.control.tourScene == null) {
                // tourScene is filled only when no scene is set, and its time field is given the
                // camera id.
                this.control.tourScene = this.sceneBean.clone();
                this.control.tourScene.setTime(this.control.cameraBean.get_id());
            }
            if (this.mode == 2) {
                Thread.sleep(1500L);
            }
        }
        catch (final InterruptedException ex) {
            ex.printStackTrace();
        }
        while (this.control.tourFlag) {
            try {
                for (int n = 0; n < presetBeanList.size() && this.control.tourFlag; ++n) {
                    this.control.callPreset(presetBeanList.get(n).getID(), presetBeanList.get(n).getToken());
                    final long time = presetBeanList.get(n).getTime();
                    // wait time in 100 ms steps
                    long pause = this.interval * 10L;
                    // Example: interval 3 and preset time 20 give 3*10+20 = 50 steps, about 5 s. A
                    // time outside 0..10309 adds nothing.
                    if (time >= 0L && time < 10310L) {
                        pause += time;
                    }
                    // A total of 0 or below, or 10620 and above, skips the wait and moves straight
                    // to the next preset.
                    if (pause < 10620L && pause > 0L) {
                        long waited = 0L;
                        // Sleeping in 100 ms slices lets a cleared tourFlag end the wait within
                        // one slice.
                        while (waited < pause && this.control.tourFlag) {
                            Thread.sleep(100L);
                            ++waited;
                        }
                    }
                }
            }
            catch (final InterruptedException ex2) {
                // An interrupt ends the thread at once, before tourScene is reset below.
                return;
            }
        }
        this.control.tourScene = null;
    }
}
