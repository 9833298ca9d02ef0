/*
 * Reorders a camera tour's preset list in place when the tour adapter reports a move. It swaps the
 * preset with its neighbour and hands the same list back to the adapter.
 */
package com.evvelix.fomako.kd.live.activity;

import com.ralvotec.sdk.db.bean.PresetBean;
import com.evvelix.fomako.kd.live.adapter.CamTourAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PresetMoveCallback implements CamTourAdapter.PresetCallBack {
    public final CamTourAdapter adapter;
    public final List presets;

    public PresetMoveCallback(CamTourAdapter adapter, ArrayList presetList) {
        this.adapter = adapter;
        this.presets = presetList;
    }

    // op 4 moves the preset one place down, op 5 one place up
    @Override
    public final void callbackMsg(long op, PresetBean bean) {
        if (op != 4L) {
            if (op != 5L) {
                return;
            }
        }

        CamTourAdapter adapter = this.adapter;
        // Nothing moves without an adapter or with fewer than two presets.
        if (adapter == null || this.presets == null || this.presets.size() <= 1) {
            return;
        }

        // Presets are matched by ID and name joined with an underscore; the first match wins, and
        // no match leaves idx at -1 so nothing moves.
        String wantedIdName = bean.getID() + "_" + bean.getName();
        int idx = -1;
        for (int i = 0; i < this.presets.size(); i++) {
            String idName = ((PresetBean) this.presets.get(i)).getID() + "_" + ((PresetBean) this.presets.get(i)).getName();
            if (idName.equals(wantedIdName)) {
                idx = i;
                break;
            }
        }

        if (op == 4L) {
            if (idx == -1 || idx == this.presets.size() - 1) {
                return;
            }
            // The passed bean takes the neighbour's slot and a clone of the neighbour takes the
            // old one; for [A, B, C], moving B down gives [A, clone of C, B]. The last item cannot
            // move down, nor the first up.
            PresetBean next = ((PresetBean) this.presets.get(idx + 1)).clone();
            this.presets.set(idx + 1, bean);
            this.presets.set(idx, next);
            adapter.resetListData(this.presets);
            return;
        }

        if (op == 5L) {
            if (idx == -1 || idx == 0) {
                return;
            }
            PresetBean prev = ((PresetBean) this.presets.get(idx - 1)).clone();
            this.presets.set(idx - 1, bean);
            this.presets.set(idx, prev);
            adapter.resetListData(this.presets);
        }
    }
}
