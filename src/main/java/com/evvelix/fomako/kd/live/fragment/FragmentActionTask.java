/*
 * Runs one of three UI follow-ups chosen by type, and each one expects a different object in data.
 * Types 0 and 1 close the search progress dialog and show search results for a CamListFragment.
 * Any other type sends the LED backlight and then the LED colour for a KeyledFragment.
 */
package com.evvelix.fomako.kd.live.fragment;

import android_serialport_api.protocol.InputKeyTools;

import com.evvelix.fomako.kd.live.view.DialogSearchResultList;

/**
 * 按类型执行的界面任务
 */
public final class FragmentActionTask implements Runnable {
    
    /**
     * data must match type: type 0 needs an android.support.v4.media.BackgroundJob, type 1 an
     * OnvifDiscoverTask and any other type a LedSeekBarListener. A mismatch throws
     * ClassCastException in run.
     */
    public final int type;
    
    public final Object data;

    /*
     * 构造函数
     */
    public FragmentActionTask(final int tp, final Object dt) {
        type = tp;
        data = dt;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CamListFragment fragment = (CamListFragment) ((android.support.v4.media.BackgroundJob) data).owner;
                // 关闭搜索弹框
                fragment.dismissProgressDialog();
                
                // The result list is built from fragment.deviceQueue, and the recall API is
                // attached only after the dialog has been created.
                fragment.searchResultDialog = new DialogSearchResultList(fragment, fragment.deviceQueue, fragment.getActivity());
                fragment.searchResultDialog.setVisca(true);
                fragment.searchResultDialogBase = fragment.searchResultDialog.createSearchResultDialog();// 显示添加
                fragment.searchResultDialog.setRecallApi(new android.support.v4.media.SearchResultRecall(fragment, fragment.searchResultDialog));// 加入列表
                break;
            case 1:
                OnvifDiscoverTask task = (OnvifDiscoverTask) data;
                // 关闭搜索弹框
                task.fragment.dismissProgressDialog();
                CamListFragment.createSearchResultDialog(task.fragment);
                break;
            default:
                KeyledFragment keyedFragment = ((LedSeekBarListener) data).fragment;
                // 改变灯条值
                keyedFragment.application.sendXlongTTL(InputKeyTools.getLedBacklight(0, keyedFragment.ledBrightness));
                try {
                    // The 20 ms pause separates the backlight command from the colour command and
                    // blocks whichever thread runs this task.
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                KeyledFragment colorFragment = ((LedSeekBarListener) data).fragment;
                KeyledFragment.submitLedCommand(colorFragment, colorFragment.ledColor);
                break;
        }
    }
}
