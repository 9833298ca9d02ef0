/*
 * Handler for the first search-mode option in a selection dialog. It sets searchMode to 1, moves
 * the highlight to the chosen option and closes the dialog. It then calls setState(true) and
 * starts an ONVIF device search with empty arguments.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

public final class CamListModeOneClickListener implements View.OnClickListener {

            public final CamListFragment listFragment;
            public final CommDialog dialog;
            public final TextView[] views;
            public final TextView selectedView;
            public CamListModeOneClickListener(CamListFragment listFragment, TextView[] views, TextView selectedView, CommDialog dialog) {
                this.listFragment = listFragment;
                this.views=views;
                this.selectedView=selectedView;
                this.dialog=dialog;
            }

            public final void onClick(View view) {
                CamListFragment listFragment=this.listFragment;
                // searchMode is set before the search starts, so it already reads 1 when the
                // search runs.
                listFragment.searchMode = 1;
                int transparent=listFragment.mActivity.getColor(R.color.transparent);
                // Every option is made transparent first, so only the selected one ends up
                // highlighted.
                CamListFragment.setViewsBackground(listFragment,this.views,transparent);
                int colorIndex=listFragment.mActivity.getColor(R.color.rokebg_yelle);
                this.selectedView.setBackgroundColor(colorIndex);
                this.dialog.dismiss();
                // setState(true) runs before searchOnvifDevices, in that order.
                listFragment.setState(true);
                listFragment.searchOnvifDevices("","");
            }
        }
