/*
 * Handles one key press from a serial keyboard against the main PTZ activity reached through
 * host.mainActivity. run tests the key value against a chain of branches. Fixed keys open tabs,
 * page through lists, start a device search, open dialogs or settings, and control playback, full
 * screen and HD view. Any other key is turned into a number by InputKeyTools and, depending on the
 * activity's keyState, picks a group or camera or enters preset mode. Many branches also pass the
 * key on to ptzControl.optionFromKey.
 */
package com.evvelix.fomako.kd.live.activity;

import android.content.Intent;
import android.view.View;

import android_serialport_api.protocol.InputKeyTools;

import com.blankj.utilcode.util.LogUtils;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.APlayTool;
import com.evvelix.fomako.kd.live.tool.AutoFindAllTool;
import com.evvelix.fomako.kd.live.tool.ScrollBarTool;
import com.evvelix.fomako.kd.live.tool.Tools;
import com.evvelix.fomako.kd.live.view.dialog.DialogAddDevice;

/**
 * Holds nothing beyond the key and its host; every value it reads or changes lives on the
 * activity, so each task acts on whatever earlier tasks left there.
 */
public final class KeyEventTask implements Runnable {
    public final KeyboardCallback host;
    public final SerialKeyBean keyBean;

    public KeyEventTask(KeyboardCallback host, SerialKeyBean keyBean) {
        this.host = host;
        this.keyBean = keyBean;
    }

    @Override
    public final void run() {
        // Key 105 toggles the menu, debounced through slot 3 of clickTimeMap; presses at 0 ms and
        // 600 ms toggle once.
        if (this.keyBean.getKeyValue() == 105) {
            // ignore repeated presses within one second
            if (this.host.mainActivity.clickTimeMap.containsKey(3)) {
                // If the stored time can't be read, the exception is printed and the press is
                // accepted as if no earlier press existed.
                try {
                    long time = this.host.mainActivity.clickTimeMap.get(3);
                    if (System.currentTimeMillis() - time < 1000) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The timestamp is stored only for accepted presses, so a held key toggles again once
            // 1000 ms have passed since the last toggle.
            this.host.mainActivity.clickTimeMap.put(3, System.currentTimeMillis());
            this.host.mainActivity.toggleMenu();
            return;
        }
        // Keys 106 and 125 both leave list mode by setting it to -1 and show the camera tab; 125
        // first also records the press and sends the current key with false.
        if (this.keyBean.getKeyValue() == 106 || this.keyBean.getKeyValue() == 125) {
            if (this.keyBean.getKeyValue() == 125) {
                this.host.mainActivity.onKeyPressed(this.keyBean.getKeyValue());
                this.host.mainActivity.sendKey(this.host.mainActivity.currentKey, false);
            }
            this.host.mainActivity.listMode = -1;
            this.host.mainActivity.clickTabCamera();
            MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());
            return;
        }
        // Key 107 pages forward and is ignored while a dialog is showing.
        if (this.keyBean.getKeyValue() == 107) {
            if (MainPTZActivity.isDialogShowing(this.host.mainActivity)) {
                return;
            }

            // In list mode 4 the bar list has three pages; the page number is raised and clamped,
            // so from page 3 it becomes 4 and then 3 again, and the label reads Page 3/3.
            if (this.host.mainActivity.listMode == 4) {
                if (this.host.mainActivity.barListAdapter != null) {
                    MainPTZActivity mainPTZActivity = this.host.mainActivity;
                    mainPTZActivity.groupPage = mainPTZActivity.groupPage + 1;
                    if (this.host.mainActivity.groupPage >= 3) {
                        this.host.mainActivity.groupPage = 3;
                    }

                    this.host.mainActivity.binding.barpagetv.setVisibility(View.VISIBLE);
                    this.host.mainActivity.binding.barpagetv.setText("Page " + this.host.mainActivity.groupPage + "/3");
                    // The new page is loaded into barList before the adapter's selection is
                    // cleared and its data reset, so the adapter shows the new page with no old
                    // selection.
                    this.host.mainActivity.loadBarBeans();
                    this.host.mainActivity.barListAdapter.clearSelet();
                    this.host.mainActivity.barListAdapter.resetListData(this.host.mainActivity.barList);
                }
            } else if (this.host.mainActivity.cameraPullList.getRefreshableView() != null && this.host.mainActivity.cameraPullList.getRefreshableView().getVisibility() == View.VISIBLE) {
                // Mode 3 has a fixed two-page view: with more than 8 items it scrolls to the last
                // item, and it always reports Page Down 2/2, even when it did not scroll.
                if (this.host.mainActivity.listMode == 3) {
                    if (this.host.mainActivity.cameraPullList.getRefreshableView() != null && this.host.mainActivity.cameraPullList.getRefreshableView().getAdapter() != null && this.host.mainActivity.cameraPullList.getRefreshableView().getAdapter().getCount() > 8) {
                        this.host.mainActivity.cameraPullList.getRefreshableView().smoothScrollToPosition(this.host.mainActivity.cameraPullList.getRefreshableView().getAdapter().getCount() - 1);
                    }

                    this.host.mainActivity.buildCameraInfo(this.host.mainActivity.selectedCamera, "Page Down 2/2", -1.0F, true, true);
                } else if (this.host.mainActivity.listMode > 0 && this.host.mainActivity.listMode <= 5 && this.host.mainActivity.cameraPullList != null && this.host.mainActivity.cameraPullList.getRefreshableView() != null) {
                    if (this.host.mainActivity.binding.listtitle.getVisibility() == View.VISIBLE) {
                        this.host.mainActivity.binding.listtitle.setVisibility(View.GONE);
                    }

                    ScrollBarTool scrollBarTool = new ScrollBarTool(this.host.mainActivity.cameraPullList.getRefreshableView());
                    scrollBarTool.scrollDown();
                    this.host.mainActivity.buildCameraInfo(this.host.mainActivity.selectedCamera, "Page Down " + scrollBarTool.getPageInfo(), -1.0F, true, true);
                }
            }

        } else if (this.keyBean.getKeyValue() == 108) {
            if (MainPTZActivity.isDialogShowing(this.host.mainActivity)) {
                return;
            }

            // Key 108 mirrors 107 backwards: the bar page is lowered and clamped at 1, so page 1
            // stays 1; unlike page down, it leaves the page label's visibility as it is.
            if (this.host.mainActivity.listMode == 4) {
                if (this.host.mainActivity.barListAdapter != null) {
                    MainPTZActivity mainPTZActivity = this.host.mainActivity;
                    mainPTZActivity.groupPage = mainPTZActivity.groupPage - 1;
                    if (this.host.mainActivity.groupPage <= 1) {
                        this.host.mainActivity.groupPage = 1;
                    }

                    this.host.mainActivity.binding.barpagetv.setText("Page " + this.host.mainActivity.groupPage + "/3");
                    this.host.mainActivity.loadBarBeans();
                    this.host.mainActivity.barListAdapter.clearSelet();
                    this.host.mainActivity.barListAdapter.resetListData(this.host.mainActivity.barList);
                }
            } else if (this.host.mainActivity.cameraPullList.getRefreshableView() != null && this.host.mainActivity.cameraPullList.getRefreshableView().getVisibility() == View.VISIBLE) {
                if (this.host.mainActivity.listMode == 3) {
                    // Here the list must hold more than 5 items before it scrolls to the top, and
                    // the label is always Page Up 1/2.
                    if (this.host.mainActivity.cameraPullList.getRefreshableView() != null && this.host.mainActivity.cameraPullList.getRefreshableView().getAdapter() != null && this.host.mainActivity.cameraPullList.getRefreshableView().getAdapter().getCount() > 5) {
                        this.host.mainActivity.cameraPullList.getRefreshableView().smoothScrollToPosition(0);
                    }

                    this.host.mainActivity.buildCameraInfo(this.host.mainActivity.selectedCamera, "Page Up 1/2", -1.0F, true, true);
                } else if (this.host.mainActivity.listMode > 0 && this.host.mainActivity.listMode <= 5 && this.host.mainActivity.cameraPullList != null && this.host.mainActivity.cameraPullList.getRefreshableView() != null) {
                    if (this.host.mainActivity.binding.listtitle.getVisibility() == View.VISIBLE) {
                        this.host.mainActivity.binding.listtitle.setVisibility(View.GONE);
                    }

                    ScrollBarTool scrollBarTool = new ScrollBarTool(this.host.mainActivity.cameraPullList.getRefreshableView());
                    scrollBarTool.scrollUp();
                    this.host.mainActivity.buildCameraInfo(this.host.mainActivity.selectedCamera, "Page Up " + scrollBarTool.getPageInfo(), -1.0F, true, true);
                }
            }

        } else if (this.keyBean.getKeyValue() == 109) {
            // Key 109 starts a fresh device search only when no loading dialog is showing and no
            // search is in progress; an earlier tool is torn down, and an open settings dialog
            // closed, before a new AutoFindAllTool replaces it.
            if ((this.host.mainActivity.loadingDialog == null || !this.host.mainActivity.loadingDialog.isShowing()) && (this.host.mainActivity.autoFindTool == null || !this.host.mainActivity.autoFindTool.isShowFinding())) {
                if (this.host.mainActivity.autoFindTool != null) {
                    this.host.mainActivity.autoFindTool.destroyAutoSearchProgressDialog();
                    this.host.mainActivity.autoFindTool = null;
                    if (this.host.mainActivity.dialogSet != null && this.host.mainActivity.dialogSet.isShowing()) {
                        this.host.mainActivity.dialogSet.dismiss();
                    }
                }

                this.host.mainActivity.autoFindTool = new AutoFindAllTool();
                // Search results come back through a CameraEventCallback built on the activity
                // with the argument 2.
                this.host.mainActivity.autoFindTool.setCallBackDailog(new CameraEventCallback(this.host.mainActivity, 2));
                this.host.mainActivity.autoFindTool.startFindDevices(this.host.mainActivity, 0, "", "");
            }
        } else if (this.keyBean.getKeyValue() == 110) {
            // Key 110 acts as a toggle: a showing tipDialog is dismissed; otherwise the manual add
            // dialog is built and becomes the new tipDialog, and its edit fields are passed to
            // setGlobalCall.
            if (this.host.mainActivity.tipDialog != null && this.host.mainActivity.tipDialog.isShowing()) {
                this.host.mainActivity.tipDialog.dismiss();
            } else {
                if (this.host.mainActivity.tipDialog != null && this.host.mainActivity.tipDialog.isShowing()) {
                    this.host.mainActivity.tipDialog.dismiss();
                }

                DialogAddDevice addDevDialog = new DialogAddDevice(null, this.host.mainActivity, this.host.mainActivity.getString(R.string.manual_add));
                addDevDialog.setRecallApi(new RecallRefreshListener(this.host.mainActivity));
                this.host.mainActivity.tipDialog = addDevDialog.createDialog(null);
                this.host.mainActivity.setGlobalCall(addDevDialog.getEditTexts());
            }

        } else if (this.keyBean.getKeyValue() == 111) {
            // Playback is stopped and window 0 closed before SystemSettingActivity starts; flag
            // Intent.FLAG_ACTIVITY_SINGLE_TOP means an instance already on top is
            // reused.
            this.host.mainActivity.stopMainPlay();
            this.host.mainActivity.closeWindow(0);
            Intent intent = new Intent(this.host.mainActivity, SystemSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.host.mainActivity.startActivity(intent);

        } else if (this.keyBean.getKeyValue() == 101) {
            // Key 101 shows the bar tab, then passes the key to handleKey.
            this.host.mainActivity.clickTabBar();
            MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());

        } else if (this.keyBean.getKeyValue() == 113) {
            // Keys 113 to 116 each own one tab. Pressing the key of the tab already open, with the
            // action tab layout and menu visible, closes the menu and resets tabId to -1, so the
            // next press opens the tab again; in any other case that tab is opened.
            if (this.host.mainActivity.tabId == this.host.mainActivity.binding.tabColortv.getId() && this.host.mainActivity.actionTabLayout.getVisibility() == View.VISIBLE && this.host.mainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                this.host.mainActivity.toggleMenu();
                this.host.mainActivity.tabId = -1;
            } else {
                this.host.mainActivity.clickTabColor();
                MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());
            }

        } else if (this.keyBean.getKeyValue() == 114) {
            if (this.host.mainActivity.tabId == this.host.mainActivity.binding.tabImagetv.getId() && this.host.mainActivity.actionTabLayout.getVisibility() == View.VISIBLE && this.host.mainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                this.host.mainActivity.toggleMenu();
                this.host.mainActivity.tabId = -1;
            } else {
                this.host.mainActivity.clickTabImg();
                MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());
            }

        } else if (this.keyBean.getKeyValue() == 115) {
            if (this.host.mainActivity.tabId == this.host.mainActivity.binding.tabOSDtv.getId() && this.host.mainActivity.actionTabLayout.getVisibility() == View.VISIBLE && this.host.mainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                this.host.mainActivity.toggleMenu();
                this.host.mainActivity.tabId = -1;
            } else {
                this.host.mainActivity.clickTabOSD();
                MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());
            }

        } else if (this.keyBean.getKeyValue() == 116) {
            if (this.host.mainActivity.tabId == this.host.mainActivity.binding.tabFNtv.getId() && this.host.mainActivity.actionTabLayout.getVisibility() == View.VISIBLE && this.host.mainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                this.host.mainActivity.toggleMenu();
                this.host.mainActivity.tabId = -1;
            } else {
                this.host.mainActivity.clickTabFN();
                MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());
            }

        } else if (this.keyBean.getKeyValue() == 118) {
            // Key 118 only opens the web GUI.
            this.host.mainActivity.webGuiClick();
        } else if (this.keyBean.getKeyValue() == 126) {
            // Keys 126 and 127 record the press and open the group or preset tab; 127 and 128 also
            // hand the key to ptzControl when one exists.
            this.host.mainActivity.onKeyPressed(this.keyBean.getKeyValue());
            this.host.mainActivity.clickTabGroup();
            MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());
        } else if (this.keyBean.getKeyValue() == 127) {
            this.host.mainActivity.onKeyPressed(this.keyBean.getKeyValue());
            this.host.mainActivity.clickTabPreset();
            MainPTZActivity.handleKey(this.host.mainActivity, this.keyBean.getKeyValue());
            if (this.host.mainActivity.ptzControl != null) {
                this.host.mainActivity.ptzControl.optionFromKey(this.keyBean);
            }

        } else if (this.keyBean.getKeyValue() == 128) {
            this.host.mainActivity.onKeyPressed(this.keyBean.getKeyValue());
            if (this.host.mainActivity.ptzControl != null) {
                this.host.mainActivity.ptzControl.optionFromKey(this.keyBean);
            }
        } else if (this.keyBean.getKeyValue() == 144) {
            // Key 144 clears the pending number entry in InputKeyTools before ptzControl sees the
            // key.
            InputKeyTools.clearEditNum();
            if (this.host.mainActivity.ptzControl != null) {
                this.host.mainActivity.ptzControl.optionFromKey(this.keyBean);
            }
        } else if (this.keyBean.getKeyValue() == 137) {
            // Key 137 toggles playback: in single-window view it plays when the play layout is
            // visible and stops otherwise; in multi-window view it is skipped while HD playback is
            // on or no camera is selected.
            if (!this.host.mainActivity.isMultiWindow()) {
                if (this.host.mainActivity.binding.playLayout.getVisibility() == View.VISIBLE) {
                    this.host.mainActivity.playclick();
                } else {
                    this.host.mainActivity.stopclick();
                }
            } else if (!this.host.mainActivity.hdPlaying && this.host.mainActivity.selectedCamera != null) {
                // toggle playback of the window showing the selected camera
                int cameraIndex = this.host.mainActivity.findCameraIndex(this.host.mainActivity.selectedCamera, false);
                // Only a positive window index counts; 1 to 3 map to winTool1 to winTool3 and
                // anything above 3 to winTool4, so index 2 picks winTool2. A stopped tool is
                // replayed and a running one is stopped.
                if (cameraIndex > 0) {
                    APlayTool aplayTool;
                    if (cameraIndex == 1) {
                        aplayTool = this.host.mainActivity.winTool1;
                    } else if (cameraIndex == 2) {
                        aplayTool = this.host.mainActivity.winTool2;
                    } else if (cameraIndex == 3) {
                        aplayTool = this.host.mainActivity.winTool3;
                    } else {
                        aplayTool = this.host.mainActivity.winTool4;
                    }
                    if (aplayTool != null) {
                        if (aplayTool.isStoped()) {
                            aplayTool.rePlay();
                        } else {
                            aplayTool.stopPlay();
                        }
                    }
                }
            }
        } else if (this.keyBean.getKeyValue() == 138) {
            this.host.mainActivity.resolutionclick();
        } else if (this.keyBean.getKeyValue() == 139) {
            this.host.mainActivity.takePicture();
        } else if (this.keyBean.getKeyValue() == 140) {
            // Key 140 is debounced like key 105 but through slot 2, so the two keys do not block
            // each other.
            if (this.host.mainActivity.clickTimeMap.containsKey(2)) {
                try {
                    long time = this.host.mainActivity.clickTimeMap.get(2);
                    if (System.currentTimeMillis() - time < 1000) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.host.mainActivity.clickTimeMap.put(2, System.currentTimeMillis());
            // An accepted press switches to full screen in single-window view; in multi-window
            // view it toggles HD playback of the selected camera.
            if (!this.host.mainActivity.isMultiWindow()) {
                this.host.mainActivity.setfullScreen();
            } else if (this.host.mainActivity.hdPlaying) {
                this.host.mainActivity.stopHdPlay(false);
            } else {
                this.host.mainActivity.startHdPlay(this.host.mainActivity.selectedCamera);
            }

        } else if (this.keyBean.getKeyValue() == 119) {
            // Keys 119 and 120 apply the FN configuration with true and false; in multi-window
            // view they also make sure the status layout and title are visible.
            MainPTZActivity.applyFnConfig(this.host.mainActivity, true);
            if (this.host.mainActivity.isMultiWindow() && this.host.mainActivity.binding.statelay.getVisibility() != View.VISIBLE) {
                this.host.mainActivity.binding.statelay.setVisibility(View.VISIBLE);
                this.host.mainActivity.binding.titletv.setVisibility(View.VISIBLE);
            }
        } else if (this.keyBean.getKeyValue() == 120) {
            MainPTZActivity.applyFnConfig(this.host.mainActivity, false);
            if (this.host.mainActivity.isMultiWindow() && this.host.mainActivity.binding.statelay.getVisibility() != View.VISIBLE) {
                this.host.mainActivity.binding.statelay.setVisibility(View.VISIBLE);
                this.host.mainActivity.binding.titletv.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other key is mapped to a number; a negative result means it is not a digit key
            // and goes to the preset checks below.
            int key = InputKeyTools.getNumFromKey(this.keyBean.getKeyValue());
            LogUtils.d("Input " + key + " " + "keyStateBean " + this.host.mainActivity.keyState.toString());
            if (key >= 0) {
                // Digit keys are dropped while a dialog is showing.
                if (MainPTZActivity.isDialogShowing(this.host.mainActivity)) {
                    return;
                }

                // Digits are used here only when neither number state nor preset state is 1; in
                // those cases, and when neither group state nor camera state is 1, they fall
                // through to ptzControl at the end.
                if (this.host.mainActivity.keyState.getState_NUM() != 1 && this.host.mainActivity.keyState.getState_PRESET() != 1) {
                    if (this.host.mainActivity.keyState.getState_GROUP() == 1) {
                        // Digit k selects groupList entry k (entry 0 is All), so the list must
                        // hold at least k + 1 entries and 0 never selects; key 1 picks G1.
                        if (this.host.mainActivity.groupList != null && key > 0 && this.host.mainActivity.groupList.size() >= key + 1) {
                            GroupBean group = this.host.mainActivity.groupList.get(key);
                            if (group != null) {
                                this.host.mainActivity.groupId = group.getId();
                                // The group's cameras are loaded and sorted by slot, the selection
                                // is reset and the camera tab is shown in list mode 3; when the
                                // windows changed, the first camera is selected.
                                this.host.mainActivity.cameraList = this.host.mainActivity.cameraDao.getBeanFromGroup(this.host.mainActivity.groupId);
                                this.host.mainActivity.sortCamerasBySlot();
                                this.host.mainActivity.resetSelection();
                                this.host.mainActivity.listMode = 3;
                                this.host.mainActivity.clickTabCamera();
                                this.host.mainActivity.binding.gpnametv.setText(group.getName());
                                if (this.host.mainActivity.hasWindowsChanged()) {
                                    this.host.mainActivity.selectCameraByIndex(1);
                                }
                            }
                        }

                        return;
                    } else if (this.host.mainActivity.keyState.getState_CAM() == 1) {
                        // In single-window view any digit selects a camera by index, and in
                        // multi-window view only digits up to 4 do; there, 4 first clears the
                        // second camera.
                        if (!this.host.mainActivity.isMultiWindow() || key <= 4) {
                            if (this.host.mainActivity.isMultiWindow() && key == 4 && this.host.mainActivity.secondCamera != null) {
                                this.host.mainActivity.secondCamera = null;
                                this.host.mainActivity.secondCameraIndex = -1;
                            }

                            int result = this.host.mainActivity.selectCameraByIndex(key);
                            // On result 1 the old key is sent with true, currentKey is updated,
                            // and the new key is sent with false; result 2 shows the no-device
                            // toast.
                            if (result == 1) {
                                this.host.mainActivity.sendKey(this.host.mainActivity.currentKey, true);
                                this.host.mainActivity.currentKey = this.keyBean.getKeyValue();
                                this.host.mainActivity.sendKey(this.host.mainActivity.currentKey, false);
                            } else if (result == 2) {
                                Tools.showToast(R.string.list_no_device_msg);
                            }

                            return;
                        }

                        // Higher digits in multi-window view put camera k (list index k - 1) into
                        // the selected camera's window; with 5 cameras, key 6 fails the size check
                        // and nothing changes.
                        if (this.host.mainActivity.cameraList.size() >= key && this.host.mainActivity.selectedCamera != null) {
                            CameraBean camera = this.host.mainActivity.cameraList.get(key - 1);
                            if (camera != null) {
                                int cameraIndex = this.host.mainActivity.findCameraIndex(this.host.mainActivity.selectedCamera, false);
                                MainPTZActivity.onCameraChanged(this.host.mainActivity, this.host.mainActivity.selectedCamera, camera, cameraIndex);
                            }
                        }
                        return;
                    }
                }
            } else if (this.host.mainActivity.keyState.getState_PRESET() == 1) {
                // Non-digit keys 121 to 124 open the preset tab when preset state is already 1.
                if (this.keyBean.getKeyValue() == 121 || this.keyBean.getKeyValue() == 122 || this.keyBean.getKeyValue() == 123 || this.keyBean.getKeyValue() == 124) {
                    this.host.mainActivity.clickTabPreset();
                    this.host.mainActivity.onKeyPressed(this.keyBean.getKeyValue());
                }
            } else if (this.host.mainActivity.keyState.getState_NUM() != 1 && (this.keyBean.getKeyValue() == 121 || this.keyBean.getKeyValue() == 122 || this.keyBean.getKeyValue() == 123 || this.keyBean.getKeyValue() == 124)) {
                this.host.mainActivity.keyState.setState_PRESET(1);
                this.host.mainActivity.clickTabPreset();
                this.host.mainActivity.onKeyPressed(this.keyBean.getKeyValue());
            }

            // Every key that reaches the end of the chain, digit or not, is forwarded to
            // ptzControl when one exists.
            if (this.host.mainActivity.ptzControl != null) {
                this.host.mainActivity.ptzControl.optionFromKey(this.keyBean);
            }

        }
    }
}
