/*
 * What the search-result dialog reports back to CamListFragment: "Input_Listen" (type 5) once the
 * credentials dialog is open, so its fields take the console's key input; "added" (type 1) after
 * devices were saved, so the camera list reloads.
 */
package android.support.v4.media;

import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.interfaces.RecallApi;
import com.evvelix.fomako.kd.live.view.DialogSearchResultList;

public final class SearchResultRecall implements RecallApi {
    public final CamListFragment fragment;
    public final DialogSearchResultList dialog;

    public SearchResultRecall(CamListFragment fragment, DialogSearchResultList dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void recallme(int type, String id) {
        if (type == 5) {
            if (fragment.keyInputCall != null) {
                fragment.keyInputCall.setGlobalCall(dialog.getEditTexts());
            }
        } else if (type == 1) {
            fragment.updateRecyclerViewData();
        }
    }
}
