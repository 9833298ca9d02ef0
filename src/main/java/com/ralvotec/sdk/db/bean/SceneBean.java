/*
 * Holds a scene's ordered presets as two parallel "#"-separated strings: ptzJson holds preset IDs
 * and colorJson holds each preset's time value. updatePreset builds both strings. getPresets
 * reverses this against a supplied preset list, matching IDs and copying each stored time back
 * onto the matching preset. clone gives a field-by-field copy.
 */
package com.ralvotec.sdk.db.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneBean implements Cloneable {
    private int ID=-1;
    private String name;// 场景名称
    private long time;
    private int presetId = -1;
    private String ptzJson;
    private String colorJson;
    private int opt = -1;
    private boolean isCalled ;
    public SceneBean(){

    }


    /**
     * Output order follows ptzJson. Every preset in the argument with a matching ID is added, so a
     * duplicated ID appears more than once. The returned objects are the caller's own, with their
     * time changed in place. A non-numeric ID throws NumberFormatException, while a bad time entry
     * only turns off the time restore.
     */
    public List<PresetBean> getPresets(List<PresetBean> presets){
        List<Integer> ptz = new ArrayList<>();
        if (!TextUtils.isEmpty(getPtzJson())) {
            // String.split drops trailing empty parts, so "3#7#" yields ["3","7"].
            String[] cameraIds = getPtzJson().split("#");
            for (int i = 0; i < cameraIds.length; i++) {
                ptz.add(Integer.parseInt(cameraIds[i]));
            }
        }
        List<Integer> colors = new ArrayList<>();
        if (!TextUtils.isEmpty(getColorJson())) {
            String[] cameraIds = getColorJson().split("#");
            try {
                for (int i = 0; i < cameraIds.length; i++) {
                    colors.add(Integer.parseInt(cameraIds[i]));
                }
            }catch (NumberFormatException e){
                colors = null;
            }
        }
        List<PresetBean> mpresetBeans  = new ArrayList<>();
        for(int i=0;i<ptz.size();i++){
            for(int j=0;j<presets.size();j++) {
                if (ptz.get(i)== presets.get(j).getID()) {
                    // Entry i of colorJson belongs to entry i of ptzJson because updatePreset
                    // writes them together; values outside 0 to 1030 are ignored and the preset
                    // keeps its current time.
                    if(colors!=null && i < colors.size()) {
                        int time = colors.get(i);
                        if(time>=0 && time<1031) {
                            presets.get(j).setTime(time);
                        }
                    }
                    mpresetBeans.add(presets.get(j));
                }
            }
        }
        return mpresetBeans;
    }

    public void updatePreset( List<PresetBean> presets){
        colorJson ="";
        ptzJson="";
        // Both strings are cleared first, so a null or empty list leaves the scene with no
        // presets. Example: IDs 3 and 7 with times 10 and 20 give ptzJson "3#7#" and colorJson
        // "10#20#".
        if(presets == null || presets.isEmpty()) return;
        StringBuilder stringBuffer = new StringBuilder();
        StringBuilder colorBuffer = new StringBuilder();
        for (int i = 0; i < presets.size(); i++){
            stringBuffer.append( presets.get(i).getID() );
            stringBuffer.append("#");
            colorBuffer.append( presets.get(i).getTime());
            colorBuffer.append("#");
        }
         ptzJson = stringBuffer.toString();
        colorJson = colorBuffer.toString();
    }
    @Override
    public SceneBean clone() {
        SceneBean o = null;
        try {
            o = (SceneBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getColorJson() {
        return colorJson;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public int getOpt() {
        return opt;
    }

    public int getPresetId() {
        return presetId;
    }

    public String getPtzJson() {
        return ptzJson;
    }


    public long getTime() {
        return time;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    public void setColorJson(String colorJson) {
        this.colorJson = colorJson;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public void setPtzJson(String ptzJson) {
        this.ptzJson = ptzJson;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
