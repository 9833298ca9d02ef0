/*
 * Handler for the second search-mode option. It follows the same highlight and dismiss steps as
 * the first option but sets searchMode to 2. It then calls clickGetVisca with empty arguments and
 * skips the setState call made by the first option.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

public final class CamListModeTwoClickListener implements View.OnClickListener {

            public final CamListFragment listFragment;
            public final CommDialog dialog;
            public final TextView[] views;
            public final TextView selectedView;
            public CamListModeTwoClickListener(CamListFragment listFragment, TextView[] views, TextView selectedView, CommDialog dialog) {
                this.listFragment = listFragment;
                this.views=views;
                this.selectedView=selectedView;
                this.dialog=dialog;
            }

            public final void onClick(View view) {
                CamListFragment listFragment=this.listFragment;
                // Set before clickGetVisca runs, so it already reads 2 during that call.
                listFragment.searchMode = 2;
                int transparent=listFragment.mActivity.getColor(R.color.transparent);
                // Every option is made transparent first, so only the selected one ends up
                // highlighted.
                CamListFragment.setViewsBackground(listFragment,this.views,transparent);
                int colorIndex=listFragment.mActivity.getColor(R.color.rokebg_yelle);
                this.selectedView.setBackgroundColor(colorIndex);//色
                this.dialog.dismiss();
                listFragment.clickGetVisca("","");
            }
        }
