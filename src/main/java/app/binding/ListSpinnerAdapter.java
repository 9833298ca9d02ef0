/*
 * Backs a Spinner with a plain List, showing each element's text in the platform's simple spinner
 * layouts. When the list is an ObservableList, setItems attaches one shared
 * AdapterListChangeCallback. Any later change to that list then refreshes the spinner without
 * further calls.
 */
package app.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.ObservableList;

import java.util.List;

public final class ListSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final int dropDownLayoutResource;
    public final int itemLayoutResource;
    public final int textViewId;
    public final LayoutInflater inflater;

    public List items;
    public AdapterListChangeCallback callback;

    public ListSpinnerAdapter(Context context, List items) {
        this.context = context;
        this.itemLayoutResource = android.R.layout.simple_spinner_item;
        this.dropDownLayoutResource = android.R.layout.simple_spinner_dropdown_item;
        // With textViewId at 0, createItemView treats the whole row view as the TextView, so both
        // layouts used here must have a TextView as their root.
        this.textViewId = 0;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setItems(items);
    }

    public final View createItemView(int resource, int position, View view, ViewGroup parent) {
        // A recycled convertView is reused as it is and only gets new text. A new view is inflated
        // only when none is supplied.
        if (view == null) {
            // A resource of 0 falls back to a bare TextView. The constructor always sets non-zero
            // platform layouts, so this branch is reached only if those fields were 0.
            if (resource == 0) {
                view = new TextView(context);
            } else {
                view = inflater.inflate(resource, parent, false);
            }
        }
        final TextView tv = (TextView) (this.textViewId == 0 ? view : view.findViewById(this.textViewId));
        final Object item = items.get(position);
        final CharSequence label;
        // CharSequence items keep any styling. Anything else goes through String.valueOf, so a
        // null element shows as the text "null".
        if (item instanceof CharSequence) {
            label = (CharSequence) item;
        } else {
            label = String.valueOf(item);
        }
        tv.setText(label);
        return view;
    }

    public final void setItems(List items) {
        // Passing the same list again does nothing. Because items starts out null, a null list
        // given to the constructor returns here without notifying, and getCount would then throw
        // on items.size().
        if (this.items == items) {
            return;
        }
        // The callback is detached from the old list before the swap, so a list that has been
        // replaced can no longer refresh this adapter.
        if (this.items instanceof ObservableList) {
            ((ObservableList) this.items).removeOnListChangedCallback(this.callback);
        }
        this.items = items;
        if (this.items instanceof ObservableList) {
            // A single callback is created lazily and reused across lists, which keeps the later
            // remove call aimed at the same instance that was added.
            if (this.callback == null) {
                this.callback = new AdapterListChangeCallback(this);
            }
            ((ObservableList) this.items).addOnListChangedCallback(this.callback);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are only positions, so they shift whenever items are inserted or removed and do not
        // identify an element stably.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(this.itemLayoutResource, position, convertView, parent);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(this.dropDownLayoutResource, position, convertView, parent);
    }
}
