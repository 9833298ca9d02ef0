/*
 * Holds one camera group as three parallel arrays of ids, names and IPs, where index i in each
 * array describes the same camera. addCamera appends to all three together and skips an id that is
 * already present. clearCameras drops all three arrays, and getTotal recomputes the count from the
 * id array. The setters replace each array on its own, so a caller using them must keep the three
 * lengths equal.
 */
package com.ralvotec.sdk.db.bean;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupBean {
    private int id;//组id
    private String name;//组名称
    private int total;//组摄像机总数
    private String[] cameraIdList;//组所有摄像机id
    private String[] cameraNames;//组所有摄像机名称
    private String[] cameraIPS;//组所有摄像机ip

    /**
     * Copies the array into an ArrayList, appends pin, and returns a new array one element longer;
     * the input array is left unchanged, and a null input throws NullPointerException.
     */
    private String[] addStrToList(String[] target, String pin) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(target));
        list.add(pin);
        target = list.toArray(new String[0]);
        return target;
    }

    /**
     * Ids are compared as the decimal text of get_id(). With ids {"3","7"}, adding camera 7
     * returns with nothing changed, and adding camera 9 gives {"3","7","9"}. A null camera changes
     * nothing. When the id list is null or empty, all three arrays are replaced by one-element
     * arrays.
     */
    public void addCamera(CameraBean cameraBean) {
        if (cameraBean != null && cameraIdList != null && cameraIdList.length > 0) {
            for (int i = 0; i < cameraIdList.length; i++) {
                if (cameraIdList[i].equals(cameraBean.get_id() + ""))
                    return;
            }
            // Requires cameraNames and cameraIPS to be non-null whenever cameraIdList is
            // non-empty.
            cameraIdList = addStrToList(cameraIdList, cameraBean.get_id() + "");
            cameraNames = addStrToList(cameraNames, cameraBean.getAliasOrName());
            cameraIPS = addStrToList(cameraIPS, cameraBean.getIp());
        } else if (cameraBean != null) {
            cameraIdList = new String[]{cameraBean.get_id() + ""};
            cameraNames = new String[]{cameraBean.getAliasOrName()};
            cameraIPS = new String[]{cameraBean.getIp()};
        }
        if (null != cameraIdList) total = cameraIdList.length;

    }

    /**
     * Overwrites the stored total with the id array length, so a value set through setTotal does
     * not survive this call; after clearCameras it returns 0.
     */
    public int getTotal() {
        if (null != cameraIdList) {
            total = cameraIdList.length;
        } else {
            total = 0;
        }
        return total;
    }

    public void clearCameras() {
        cameraIdList = null;
        cameraNames = null;
        cameraIPS = null;
    }

    public String[] getCameraIPS() {
        return cameraIPS;
    }

    public String[] getCameraIdList() {
        return cameraIdList;
    }

    public String[] getCameraNames() {
        return cameraNames;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCameraIPS(String[] cameraIPS) {
        this.cameraIPS = cameraIPS;
    }

    public void setCameraIdList(String[] cameraIdList) {
        this.cameraIdList = cameraIdList;
    }

    public void setCameraNames(String[] cameraNames) {
        this.cameraNames = cameraNames;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
