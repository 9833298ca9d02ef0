/*
 * Wires the PTZ main screen layout to a MainPTZActivity. The constructor resolves 73 view slots
 * through mapBindings, hands them to the superclass, and creates seventeen OnClickListener
 * callbacks numbered 1 to 17, all pointing back at this object. invalidateAll marks a full rebind,
 * and the next executeBindings attaches those callbacks to the clickable layouts and tab text
 * views. setUi stores the activity in mUi. A click then arrives in _internalCallbackOnClick with
 * its number, reads mUi at that moment and calls the matching activity method. mDirtyFlags is the
 * state shared by these steps and is only read or changed under the object's lock.
 */
package com.evvelix.fomako.kd.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.generated.callback.OnClickListener;

/**
 * Acts as the single Listener for every callback it creates, so all seventeen click sources funnel
 * into _internalCallbackOnClick and are told apart only by the number each was given at
 * construction.
 */
public class ActivityMainPtzBindingImpl extends ActivityMainPtzBinding implements com.evvelix.fomako.kd.live.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slot indices 18 to 72 of the bindings array, for views located by
     * id. Slot 0 holds the root and slots 1 to 17 hold the clickable views located by their tags.
     * A view added here needs an index below the 73 slots passed to mapBindings and a matching
     * argument in the superclass call.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrootlay, 18);
        sViewsWithIds.put(R.id.morelayout, 19);
        sViewsWithIds.put(R.id.winmin1lay, 20);
        sViewsWithIds.put(R.id.winmin1, 21);
        sViewsWithIds.put(R.id.winmin1tv, 22);
        sViewsWithIds.put(R.id.winmin1centv, 23);
        sViewsWithIds.put(R.id.winmin2lay, 24);
        sViewsWithIds.put(R.id.winmin2, 25);
        sViewsWithIds.put(R.id.winmin2tv, 26);
        sViewsWithIds.put(R.id.winmin2centv, 27);
        sViewsWithIds.put(R.id.winmin3lay, 28);
        sViewsWithIds.put(R.id.winmin3, 29);
        sViewsWithIds.put(R.id.winmin3tv, 30);
        sViewsWithIds.put(R.id.winmin3centv, 31);
        sViewsWithIds.put(R.id.winmin4lay, 32);
        sViewsWithIds.put(R.id.winmin4, 33);
        sViewsWithIds.put(R.id.winmin4tv, 34);
        sViewsWithIds.put(R.id.winmin4centv, 35);
        sViewsWithIds.put(R.id.textureView, 36);
        sViewsWithIds.put(R.id.titletv, 37);
        sViewsWithIds.put(R.id.ipbt, 38);
        sViewsWithIds.put(R.id.button, 39);
        sViewsWithIds.put(R.id.playinfo, 40);
        sViewsWithIds.put(R.id.playimg, 41);
        sViewsWithIds.put(R.id.stopimg, 42);
        sViewsWithIds.put(R.id.resolutionimg, 43);
        sViewsWithIds.put(R.id.takeimg, 44);
        sViewsWithIds.put(R.id.fullimg, 45);
        sViewsWithIds.put(R.id.setimg, 46);
        sViewsWithIds.put(R.id.webimg, 47);
        sViewsWithIds.put(R.id.statelay, 48);
        sViewsWithIds.put(R.id.gpnametv, 49);
        sViewsWithIds.put(R.id.focusmd, 50);
        sViewsWithIds.put(R.id.expmd, 51);
        sViewsWithIds.put(R.id.wdmd, 52);
        sViewsWithIds.put(R.id.isgtv, 53);
        sViewsWithIds.put(R.id.rbgtv, 54);
        sViewsWithIds.put(R.id.playmodel, 55);
        sViewsWithIds.put(R.id.numfuntv, 56);
        sViewsWithIds.put(R.id.f1tv, 57);
        sViewsWithIds.put(R.id.f2tv, 58);
        sViewsWithIds.put(R.id.menulayout, 59);
        sViewsWithIds.put(R.id.tabcamlay, 60);
        sViewsWithIds.put(R.id.listtitle, 61);
        sViewsWithIds.put(R.id.cameralistlay, 62);
        sViewsWithIds.put(R.id.barpagetv, 63);
        sViewsWithIds.put(R.id.barbtline, 64);
        sViewsWithIds.put(R.id.barbtlay, 65);
        sViewsWithIds.put(R.id.backtv, 66);
        sViewsWithIds.put(R.id.nexttv, 67);
        sViewsWithIds.put(R.id.tabactionlay, 68);
        sViewsWithIds.put(R.id.ptzfragment, 69);
        sViewsWithIds.put(R.id.closeimg, 70);
        sViewsWithIds.put(R.id.setbt, 71);
        sViewsWithIds.put(R.id.menubt, 72);
    }
    // bit 0: ui changed, bit 1: full rebind pending
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback17;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback15;
    public final OnClickListener mCallback11;

    /**
     * mapBindings walks the view tree under root and fills a 73-element array, placing each view
     * at the index given by its tag or by sViewsWithIds; the private constructor then unpacks that
     * array.
     */
    public ActivityMainPtzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, null, sViewsWithIds));
    }
    /**
     * Casts every slot to its expected view type and passes them by position, so the argument
     * order must match the superclass constructor exactly; a wrong index gives a
     * ClassCastException or puts the wrong view in a field. The 0 passed as the local field count
     * means no observable objects are tracked, which is why onFieldChange has nothing to handle.
     */
    private ActivityMainPtzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[65]
            , (android.view.View) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.Button) bindings[39]
            , (com.handmark.pulltorefresh.library.PullToRefreshListView) bindings[62]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[55]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[42]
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
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (android.view.TextureView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[47]
            , (android.view.TextureView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.TextureView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.view.TextureView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.view.TextureView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clears the tags that marked these views for mapBindings, now that each view is held in a
        // field; bindings[0] is the root layout, whose tag is cleared the same way.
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
        // Registers this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback16 = new OnClickListener(this, 16);
        mCallback4 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 17);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback6 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 14);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 15);
        mCallback11 = new OnClickListener(this, 11);
        // Runs last so that the first executeBindings pass finds every callback already built and
        // can attach them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 from setUi is replaced by 0x2. Nothing is
        // lost, because executeBindings only tests 0x2, and that pass attaches every listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here, so several changes made before the
        // next pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock executeBindings uses to clear them; any set bit,
        // even 0x1 alone from setUi, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5, so a generic caller learns the variable does not
        // belong to this layout. A value for id 5 that is not a MainPTZActivity fails the cast
        // with a ClassCastException.
        boolean variableSet = true;
        // 5 is the id of the "ui" variable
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
        // Stores the activity before marking it dirty. The click handler reads mUi directly, so
        // the new value takes effect on the next click even before any rebind runs, and passing
        // null makes later clicks do nothing.
        this.mUi = Ui;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the ui property, using the same id 5 that setVariable checks,
        // before asking for a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so there is never a field change that
        // should trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags in one locked step, so a setUi or invalidateAll
        // arriving during this pass sets fresh bits and causes another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches all seventeen
        // listeners. A later setUi(activity) leaves only 0x1, so the next pass skips this block.
        // Nothing needs reattaching, because the callbacks already forward to whatever mUi holds
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // View-to-number mapping: playLayout 1, stopLayout 2, resolutionLayout 3, takeLayout
            // 4, fullLayout 5, setLayout 6, webLayout 7, tabCamera 8, tabPreset 9, tabTour 10,
            // tabGroup 11, tabBar 12, tabColortv 13, tabImagetv 14, tabOSDtv 15, tabFNtv 16,
            // tabAItv 17; each number selects the activity method in _internalCallbackOnClick.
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
    /**
     * Called by every OnClickListener with the number it was built with; callbackArg_0 is the
     * clicked view and is not used. Each case reads mUi once into a local, so a setUi on another
     * thread between the null check and the call cannot cause a NullPointerException. While mUi is
     * null, clicks are dropped silently.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source is the tabCamera text view.
            case 8: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabCamera();
                }
                break;
            }
            // Source is the tabFNtv text view.
            case 16: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabFN();
                }
                break;
            }
            // Source is takeLayout.
            case 4: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.takePicture();
                }
                break;
            }
            // Source is the tabBar text view.
            case 12: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabBar();
                }
                break;
            }
            // Source is the tabPreset text view.
            case 9: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabPreset();
                }
                break;
            }
            // Source is fullLayout.
            case 5: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.setfullScreen();
                }
                break;
            }
            // Source is the tabAItv text view.
            case 17: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickAiTrack();
                }
                break;
            }
            // Source is stopLayout.
            case 2: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.stopclick();
                }
                break;
            }
            // Source is the tabTour text view.
            case 10: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabTour();
                }
                break;
            }
            // Source is setLayout.
            case 6: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.setting();
                }
                break;
            }
            // Source is the tabImagetv text view.
            case 14: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabImg();
                }
                break;
            }
            // Source is playLayout.
            case 1: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.playclick();
                }
                break;
            }
            // Source is the tabColortv text view.
            case 13: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabColor();
                }
                break;
            }
            // Source is webLayout.
            case 7: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.webGuiClick();
                }
                break;
            }
            // Source is resolutionLayout.
            case 3: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.resolutionclick();
                }
                break;
            }
            // Source is the tabOSDtv text view.
            case 15: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabOSD();
                }
                break;
            }
            // Source is the tabGroup text view.
            case 11: {
                // localize variables for thread safety
                com.evvelix.fomako.kd.live.activity.MainPTZActivity Ui = mUi;
                // Ui != null
                boolean UiJavaLangObjectNull = false;



                UiJavaLangObjectNull = (Ui) != (null);
                if (UiJavaLangObjectNull) {




                    Ui.clickTabGroup();
                }
                break;
            }
            // Any other number is ignored; the constructor only ever creates callbacks 1 to 17.
            default:
                break;
        }
    }

    /* flag mapping
        flag 0 (0x1L):  Ui
        flag 1 (0x2L): null
    flag mapping end*/
}
