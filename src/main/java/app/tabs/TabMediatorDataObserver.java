/*
 * Watches a RecyclerView adapter for a TabLayoutMediator. It responds to every data change,
 * including the payload variant, with the same call to the mediator's a().
 */
package app.tabs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabMediatorDataObserver extends RecyclerView.AdapterDataObserver {
    public final TabLayoutMediator mediator;

    public TabMediatorDataObserver(TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged() {
        // No change details are passed on: inserts, removals, moves and full resets are all
        // handled identically.
        mediator.a();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        mediator.a();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.a();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mediator.a();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.a();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mediator.a();
    }
}
