/*
 * Starts and stops tours from a tour row: a tap on the info view starts this scene or, if it is
 * the one running, stops it, and a long press sends it with opt 2. The adapter's holder and
 * lastItem remember the highlighted row and the running scene for every row.
 */
package app.ui.adapter;

import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.evvelix.fomako.kd.live.adapter.TourListAdapter;
import com.evvelix.fomako.kd.live.tool.Tools;

public final class TourListClickListener implements View.OnClickListener, View.OnLongClickListener {
        public final TourListAdapter adapter;
        public final TourViewHolder holder;
        public final SceneBean scene;

        public TourListClickListener(TourListAdapter adapter, TourViewHolder holder, SceneBean bean) {
            this.adapter = adapter;
            this.holder = holder;
            this.scene = bean;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.camerainfo) {
                if (this.adapter.holder != null && this.adapter.holder.layout != null) {
                    this.adapter.holder.stateText.setTextColor(this.adapter.context.getColor(R.color.whitesmoke));
                }
                // clicking the running tour again stops it
                if (this.adapter.lastItem != null && this.adapter.lastItem.getID() == this.scene.getID()) {
                    // Scenes are compared by ID, not by reference; stopping sets opt 5 and clears
                    // lastItem but leaves adapter.holder in place.
                    this.holder.statusImage.setVisibility(View.GONE);
                    this.scene.setOpt(5);
                    TourListAdapter.setCallbackMsg(this.adapter, this.scene, false);
                    Tools.showToast(R.string.Tour_Stop);
                    this.adapter.lastItem = null;
                } else {
                    // Tapping A sets lastItem to A and shows its icon; tapping B then hides A's
                    // icon, shows B's and sets lastItem to B; tapping B again stops it.
                    if (this.adapter.holder != null) {
                        this.adapter.holder.statusImage.setVisibility(View.GONE);
                        this.adapter.lastItem = null;
                    }
                    this.holder.statusImage.setVisibility(View.VISIBLE);
                    // opt 1 marks the start request before the adapter's callback helper is
                    // called.
                    this.scene.setOpt(1);
                    TourListAdapter.setCallbackMsg(this.adapter, this.scene, false);
                    Tools.showToast(R.string.Tour_Starting);
                    this.holder.stateText.setTextColor(this.adapter.context.getColor(R.color.kdtbtvpress));
                    this.adapter.holder = this.holder;
                    this.adapter.lastItem = this.scene;
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.camerainfo) {
                this.scene.setOpt(2);
                TourListAdapter.setCallbackMsg(this.adapter, this.scene, true);
                return true;
            }
            return false;
        }
    }
