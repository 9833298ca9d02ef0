/*
 * Runnable with two jobs chosen by mode. Mode 0 replaces the progress dialog with a search result
 * dialog over the fragment's deviceQueue, set for NDI and not VISCA, and wires it to a recall
 * callback. Any other mode refreshes the camera list adapter from cameraBeans. Both jobs update
 * views, which must happen on the main thread.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.evvelix.fomako.kd.live.view.DialogSearchResultList;

public final class CamListRunnable implements Runnable {
            public final CamListFragment listFragment;
            public final int mode;
            public CamListRunnable(CamListFragment listFragment, int mode) {
                this.mode = mode;
                switch (this.mode){
                    case 0:{
                        this.listFragment = listFragment;
                        break;
                    }
                    default:{
                        this.listFragment = listFragment;
                        break;
                    }
                }
            }

            public final void run() {
                switch (mode){
                    case 0:{
                        CamListFragment listFragment=this.listFragment;
                        String VISCA_SONY_TYPE = CamListFragment.VISCA_SONY_TYPE;
                        listFragment.dismissProgressDialog();
                        // The helper object is kept in searchResultDialog and the dialog it builds
                        // in searchResultDialogBase, so the fragment can reach both later.
                        listFragment.searchResultDialog = new DialogSearchResultList(listFragment, listFragment.deviceQueue, listFragment.getActivity());
                        listFragment.searchResultDialog.setVisca(false);
                        listFragment.searchResultDialog.setNDI(true);
                        listFragment.searchResultDialogBase = listFragment.searchResultDialog.createSearchResultDialog();
                            // The recall handler is given the fragment and the dialog just
                            // created.
                            listFragment.searchResultDialog.setRecallApi(new android.support.v4.media.SearchResultRecall(listFragment, listFragment.searchResultDialog));
                        break;
                    }
                    default:{
                        CamListFragment listFragment=this.listFragment;
                        // Any mode other than 0 lands here and reloads the adapter with the
                        // fragment's current cameraBeans.
                        listFragment.cameraAdapter.resetListData(listFragment.cameraBeans);
                        break;
                    }
                }
            }
        }
