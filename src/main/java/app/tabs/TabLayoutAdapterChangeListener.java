/*
 * Pushes a ViewPager's replacement adapter into a TabLayout when the pager that changed matches
 * the layout's H field.
 */
package app.tabs;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutAdapterChangeListener implements ViewPager.OnAdapterChangeListener {
    /**
     * This is false unless set, and it is passed on unchanged as the second argument of
     * setPagerAdapter.
     */
    public boolean autoRefresh;
    public final TabLayout tabLayout;

    public TabLayoutAdapterChangeListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // This is an identity check, so adapter changes from any other ViewPager are ignored.
        if (tabLayout.H == viewPager) {
            tabLayout.setPagerAdapter(newAdapter, autoRefresh);
        }
    }
}
