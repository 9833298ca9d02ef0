/*
 * Keeps a ListSpinnerAdapter in step with an ObservableList. ListSpinnerAdapter.setItems registers
 * it on a list and removes it from the old one.
 */
package app.binding;

import androidx.databinding.ObservableList;

public final class AdapterListChangeCallback extends ObservableList.OnListChangedCallback {
    public final ListSpinnerAdapter adapter;

    public AdapterListChangeCallback(ListSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(ObservableList observableList) {
        // BaseAdapter has no range notifications, so every kind of list change, whatever its
        // positions and counts, becomes a full notifyDataSetChanged and the spinner rebuilds all
        // visible rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(ObservableList observableList, int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeInserted(ObservableList observableList, int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeMoved(ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeRemoved(ObservableList observableList, int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }
}
