/*
 * Connects a layout holding a TextureView, playback controls and several tab rows to a
 * MainPTZActivity supplied as the ui variable. Construction maps the inflated views into a 55-slot
 * array and hands most of them to the parent binding. It then builds seventeen click listeners,
 * each tagged with a number from 1 to 17. The first binding pass attaches those listeners to the
 * clickable layouts and tab views. Every click comes back through _internalCallbackOnClick, which
 * reads the current ui and calls the matching activity method. mDirtyFlags is the state shared
 * between the setters and executeBindings, and both touch it under the binding's own lock.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.activity.MainPTZActivity;
import com.evvelix.fomako.kd.live.generated.callback.OnClickListener;

public class ActivityMainPtzBkBindingImpl extends ActivityMainPtzBkBinding implements com.evvelix.fomako.kd.live.generated.callback.OnClickListener.Listener {

    /**
     * Maps the layout ids of views reached only by id to array slots 18 to 54. Slots 0 to 17 are
     * not listed here: they hold the root and the seventeen clickable views whose tags are cleared
     * in the constructor. Together the two ranges fill the 55 slots asked of mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textureView, 18);
        sViewsWithIds.put(R.id.titletv, 19);
        sViewsWithIds.put(R.id.ipbt, 20);
        sViewsWithIds.put(R.id.button, 21);
        sViewsWithIds.put(R.id.playinfo, 22);
        sViewsWithIds.put(R.id.playimg, 23);
        sViewsWithIds.put(R.id.stopimg, 24);
        sViewsWithIds.put(R.id.resolutionimg, 25);
        sViewsWithIds.put(R.id.takeimg, 26);
        sViewsWithIds.put(R.id.fullimg, 27);
        sViewsWithIds.put(R.id.setimg, 28);
        sViewsWithIds.put(R.id.webimg, 29);
        sViewsWithIds.put(R.id.statelay, 30);
        sViewsWithIds.put(R.id.gpnametv, 31);
        sViewsWithIds.put(R.id.focusmd, 32);
        sViewsWithIds.put(R.id.expmd, 33);
        sViewsWithIds.put(R.id.wdmd, 34);
        sViewsWithIds.put(R.id.isgtv, 35);
        sViewsWithIds.put(R.id.rbgtv, 36);
        sViewsWithIds.put(R.id.playmodel, 37);
        sViewsWithIds.put(R.id.numfuntv, 38);
        sViewsWithIds.put(R.id.f1tv, 39);
        sViewsWithIds.put(R.id.f2tv, 40);
        sViewsWithIds.put(R.id.menulayout, 41);
        sViewsWithIds.put(R.id.tabcamlay, 42);
        sViewsWithIds.put(R.id.listtitle, 43);
        sViewsWithIds.put(R.id.cameralistlay, 44);
        sViewsWithIds.put(R.id.barpagetv, 45);
        sViewsWithIds.put(R.id.barbtline, 46);
        sViewsWithIds.put(R.id.barbtlay, 47);
        sViewsWithIds.put(R.id.backtv, 48);
        sViewsWithIds.put(R.id.nexttv, 49);
        sViewsWithIds.put(R.id.tabactionlay, 50);
        sViewsWithIds.put(R.id.ptzfragment, 51);
        sViewsWithIds.put(R.id.closeimg, 52);
        sViewsWithIds.put(R.id.setbt, 53);
        sViewsWithIds.put(R.id.menubt, 54);
    }
    // listeners
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback15;
    public final OnClickListener mCallback17;

    /**
     * mapBindings walks the view tree under root and returns an array with one slot for each index
     * from 0 to 54, which the private constructor unpacks.
     */
    public ActivityMainPtzBkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }
    private ActivityMainPtzBkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // never has anything to report. Each cast must match the view in its slot, or construction
        // throws ClassCastException. For example, slot 18 comes from R.id.textureView in
        // sViewsWithIds and is cast to TextureView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.Button) bindings[21]
            , (com.handmark.pulltorefresh.library.PullToRefreshListView) bindings[44]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.view.TextureView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[29]
            );
        // Clears the tags on the seventeen views that get click listeners and on the root. The
        // root is cast to RelativeLayout only for this and is not kept in a field.
        this.fullLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.playLayout.setTag(null);
        this.resolutionLayout.setTag(null);
        this.setLayout.setTag(null);
        this.stopLayout.setTag(null);
        this.tabAItv.setTag(null);
        this.tabBar.setTag(null);
        this.tabCamera.setTag(null);
        this.tabColortv.setTag(null);
        this.tabFNtv.setTag(null);
        this.tabGroup.setTag(null);
        this.tabImagetv.setTag(null);
        this.tabOSDtv.setTag(null);
        this.tabPreset.setTag(null);
        this.tabTour.setTag(null);
        this.takeLayout.setTag(null);
        this.webLayout.setTag(null);
        // Records this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 10);
        // Each listener holds this binding and a fixed id from 1 to 17. The id, not the field
        // name, picks the case in _internalCallbackOnClick, so two listeners given the same id
        // would route two views to one action. All of them are assigned before invalidateAll asks
        // for the first pass that attaches them.
        mCallback11 = new OnClickListener(this, 11);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 7);
        mCallback12 = new OnClickListener(this, 12);
        mCallback6 = new OnClickListener(this, 6);
        mCallback9 = new OnClickListener(this, 9);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 14);
        mCallback13 = new OnClickListener(this, 13);
        mCallback16 = new OnClickListener(this, 16);
        mCallback8 = new OnClickListener(this, 8);
        mCallback1 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 15);
        mCallback17 = new OnClickListener(this, 17);
        // Replaces the all-ones starting value of mDirtyFlags with the 0x2 bit alone, so the first
        // pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit from setUi is dropped.
                // executeBindings does no work for 0x1 alone, so only 0x2 matters to it.
                mDirtyFlags = 0x2L;
        }
        // Asks for a binding pass; until one runs and clears the flags, hasPendingBindings returns
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5, telling the caller that this layout has no such
        // variable. For id 5, a value that is not a MainPTZActivity throws ClassCastException in
        // the cast.
        boolean variableSet = true;
        // 5 is the variable id of "ui"
        if (5 == variableId) {
            setUi((com.evvelix.fomako.kd.live.activity.MainPTZActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui) {
        // Written outside the lock; each click reads mUi once into a local, so it works with one
        // value even if setUi runs meanwhile. Passing null turns every click into a no-op.
        this.mUi = Ui;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The pass requested next only clears the 0x1 bit. Listeners look up mUi at click time, so
        // a new ui takes effect without re-attaching them.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setUi or invalidateAll that arrives
        // while the views are being updated therefore sets fresh bits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. Example: after construction and setUi the flags are 0x3,
        // and 0x3 & 0x2 is 0x2, so all seventeen views get their listeners. A later setUi leaves
        // only 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fullLayout.setOnClickListener(mCallback5);
            this.playLayout.setOnClickListener(mCallback1);
            this.resolutionLayout.setOnClickListener(mCallback3);
            this.setLayout.setOnClickListener(mCallback6);
            this.stopLayout.setOnClickListener(mCallback2);
            this.tabAItv.setOnClickListener(mCallback17);
            this.tabBar.setOnClickListener(mCallback12);
            this.tabCamera.setOnClickListener(mCallback8);
            this.tabColortv.setOnClickListener(mCallback13);
            this.tabFNtv.setOnClickListener(mCallback16);
            this.tabGroup.setOnClickListener(mCallback11);
            this.tabImagetv.setOnClickListener(mCallback14);
            this.tabOSDtv.setOnClickListener(mCallback15);
            this.tabPreset.setOnClickListener(mCallback9);
            this.tabTour.setOnClickListener(mCallback10);
            this.takeLayout.setOnClickListener(mCallback4);
            this.webLayout.setOnClickListener(mCallback7);
        }
    }
    // callback impls: sourceId is the id given to each OnClickListener above
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id of the listener that fired. Example: a tap on playLayout fires
        // mCallback1, built with id 1, so case 1 calls playclick; tabAItv uses mCallback17 and
        // reaches clickAiTrack. An id with no case matches nothing, and the tap is ignored.
        switch(sourceId) {
            // Reached from tabTour through mCallback10.
            case 10: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                // A null ui, as before setUi is called or after setUi(null), makes the tap do
                // nothing instead of throwing.
                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabTour();
                }
                break;
            }
            // Reached from tabGroup through mCallback11.
            case 11: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabGroup();
                }
                break;
            }
            // Reached from stopLayout through mCallback2.
            case 2: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.stopclick();
                }
                break;
            }
            // This 5 is the listener id of fullLayout's mCallback5 and has nothing to do with the
            // variable id 5 used for ui.
            case 5: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.setfullScreen();
                }
                break;
            }
            // Reached from webLayout through mCallback7.
            case 7: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.webGuiClick();
                }
                break;
            }
            // Reached from tabBar through mCallback12.
            case 12: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabBar();
                }
                break;
            }
            // Reached from setLayout through mCallback6.
            case 6: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.setting();
                }
                break;
            }
            // Reached from tabPreset through mCallback9.
            case 9: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabPreset();
                }
                break;
            }
            // Reached from takeLayout through mCallback4.
            case 4: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.takePicture();
                }
                break;
            }
            // Reached from resolutionLayout through mCallback3.
            case 3: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.resolutionclick();
                }
                break;
            }
            // Reached from tabImagetv through mCallback14.
            case 14: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabImg();
                }
                break;
            }
            // Reached from tabColortv through mCallback13.
            case 13: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabColor();
                }
                break;
            }
            // Reached from tabFNtv through mCallback16.
            case 16: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabFN();
                }
                break;
            }
            // Reached from tabCamera through mCallback8.
            case 8: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabCamera();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.playclick();
                }
                break;
            }
            // Reached from tabOSDtv through mCallback15.
            case 15: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickTabOSD();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                MainPTZActivity ui = mUi;
                boolean uiJavaLangObjectNull;

                uiJavaLangObjectNull = (ui) != (null);
                if (uiJavaLangObjectNull) {


                    ui.clickAiTrack();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ui
        flag 1 (0x2L): null
    flag mapping end*/
}
