/*
 * RecyclerView holder for a device search result; the constructor leaves binding null, so it must
 * be assigned before use.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelix.fomako.kd.live.databinding.ItemDeviceSearchResultBinding;

public final class SearchResultHolder extends RecyclerView.ViewHolder {
        public ItemDeviceSearchResultBinding binding;

        public SearchResultHolder(View itemView) {
            super(itemView);
        }
    }
