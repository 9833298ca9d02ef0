/*
 * Handles a tab click in the camera search dialog. It switches the fragment to search mode 3,
 * repaints the tabs so only the clicked one is highlighted, closes the dialog and starts the
 * search.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.CommDialog;

/**
 * tab切换监听器
 */
public final class CamListTabClickListener implements View.OnClickListener {
    
    public final CamListFragment fragment;
    
    public final TextView[] tabViews;
    
    public final TextView highlightView;
    
    public final CommDialog dialog;

    /**
     * 构造函数
     */
    public CamListTabClickListener(final CamListFragment fr, final TextView[] tvs, final TextView hlv, final CommDialog cd) {
        fragment = fr;
        tabViews = tvs;
        highlightView = hlv;
        dialog = cd;
    }

    @Override
    public final void onClick(final View view) {
        // Set before clickGetNdi runs so that the search started below uses mode 3.
        fragment.searchMode = 3;//切换搜索模式
        
        // Every tab is cleared to transparent first, then only highlightView gets the highlight
        // colour.
        CamListFragment.setViewsBackground(fragment, tabViews, fragment.mActivity.getColor(R.color.transparent));
        highlightView.setBackgroundColor(fragment.mActivity.getColor(R.color.rokebg_yelle));
        
        dialog.dismiss();
        fragment.clickGetNdi();//开始搜索
    }
}
