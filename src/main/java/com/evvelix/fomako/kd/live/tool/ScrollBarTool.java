/*
 * Pages a ListView one screenful at a time without animation and keeps a "current/total" page
 * label. The page size is measured from the visible range on a scroll and then stays fixed, since
 * updatePageSize returns once it is no longer 1. Both scroll methods return false without moving
 * when every row already fits.
 */
package com.evvelix.fomako.kd.live.tool;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ScrollBarTool
{




    /**
     * Starts at 1, which is also the divisor in updatePageInfo, so page math never divides by
     * zero.
     */
    public volatile int pageSize=1;
    public String pageInfo="";

    // UI 元素
    public final ListView listView;
    public final ListAdapter adapter;

    public final void updatePageSize() {
        if(this.pageSize!=1){
            return;
        }
        // Example: first visible 0 and last visible 9 give pageSize 9; if layout has not placed
        // rows yet, the size stays 1 and is measured again on the next scroll.
        int f=listView.getFirstVisiblePosition();
        int l=listView.getLastVisiblePosition();
        // 页大小至少为1，避免后续除零
        if(f<0||l<=f){
            return;
        }
        this.pageSize=l-f;
    }
    public final void updatePageInfo(int currentPosition) {
        // Example: 21 rows with pageSize 9 give 20 / 9 = 2, plus 1 for the remainder, so 3 pages;
        // position 9 is page 1, 18 is page 2 and 19 is page 3.
        int totalPages = (listView.getCount()-1) / pageSize;
        if ((listView.getCount()-1) % pageSize > 0) {
            totalPages++;
        }

        int currentPage = currentPosition / pageSize;
        if (currentPosition % pageSize > 0 || currentPage == 0) {
            currentPage++;
        }

        pageInfo = currentPage + "/" + totalPages;
    }
    public ScrollBarTool(ListView listView) {

        this.listView = listView;
        this.adapter = listView.getAdapter();
        this.pageSize=1;
    }



    public boolean isContentScrollable() {
        int childCount = listView.getChildCount();
        if (childCount == 0) return false;

        View firstChild = listView.getChildAt(0);
        View lastChild = listView.getChildAt(listView.getChildCount() - 1);

        // 获取可见项目的位置
        int firstVisibleItem = listView.getFirstVisiblePosition();
        int lastVisibleItem = listView.getLastVisiblePosition();

        // 检查是否有可见项目在两端不是第一个或最后一个
        if (firstVisibleItem > 0 || lastVisibleItem < listView.getCount() - 1) {
            return true;
        }

        // 检查第一个或最后一个视图是否部分可见（顶部或底部被裁剪）
        if (firstChild != null && firstChild.getTop() < 0) {
            return true;
        }

        if (lastChild != null && lastChild.getBottom() > listView.getHeight()) {
            return true;
        }

        return false;
    }
    public boolean scrollDown() {

        if (!isContentScrollable()) {
            return false;
        }
        // 更新页面大小
        updatePageSize();

        // 获取当前第一个可见项的位置和总数
        int currentPosition = listView.getFirstVisiblePosition();
        // Uses the adapter captured at construction; clamping to its last index means a jump past
        // the end lands on the final row.
        int totalItems = adapter.getCount()-1;

        // 计算新的目标位置，确保不超出数据范围
        int newPosition = currentPosition + pageSize;
        if (newPosition > totalItems) {
            newPosition = totalItems;
        }

        // 直接设置位置（无动画）
        listView.setSelection(newPosition);

        // 更新页面信息
        updatePageInfo(newPosition);
        return true;
    }

    public boolean scrollUp() {

        if (!isContentScrollable()) {
            return false;
        }
        updatePageSize();
        int currentPosition = listView.getFirstVisiblePosition();
        int newPosition = currentPosition - pageSize;
        // Clamped so paging up near the top lands on row 0.
        if (newPosition < 0) {
            newPosition = 0;
        }
        listView.setSelection(newPosition);
        updatePageInfo(newPosition);
        return true;
    }

    public String getPageInfo() {
        return pageInfo;
    }
}
