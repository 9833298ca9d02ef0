/*
 * Receives tracking AI state from the web control tool and posts TabfnRefreshTask to the UI thread
 * so the fragment's tracking controls are redrawn. The refresh is skipped when the fragment has no
 * activity or its title view is not yet set.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.ralvotec.sdk.keytool.control.tools.FmWebTools;

/**
 * 主控网页回调
 */
public final class TabfnTrackingCallback implements FmWebTools.WebCallback {
    
    public final TabfnFragment fragment;

    public TabfnTrackingCallback(final TabfnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getMonoTracking(final FmWebTools.TrackAI trackAI) {
        // A null report leaves the previously stored trackAI in place, so the refresh redraws from
        // the last known state.
        if (trackAI != null) {
            fragment.trackAI = trackAI;
            if (fragment.getActivity() != null && fragment.titleView != null) {
                fragment.getActivity().runOnUiThread(new TabfnRefreshTask(fragment));
            }
        } else {
            if (fragment.getActivity() != null && fragment.titleView != null) {
                fragment.getActivity().runOnUiThread(new TabfnRefreshTask(fragment));
            }
        }
    }
}
