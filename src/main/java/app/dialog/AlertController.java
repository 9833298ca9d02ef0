/*
 * Holds the state of an AppCompat alert dialog: button texts, icons and click messages, plus
 * title, message, icon, list and custom-view settings and layout resource ids read once from the
 * theme. Callers fill these fields through setButton and setIcon. A button click becomes a Message
 * on a MessageRouter bound to the dialog, so the listener later runs on the constructing thread's
 * looper with the dialog and button id. The static helpers check whether a view tree accepts text
 * input and choose between a custom and a default panel.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

public final class AlertController {
    public final int buttonIconDimension;
    public Button buttonNegative;
    public Message buttonNegativeMessage;
    public CharSequence buttonNegativeText;
    public Button buttonNeutral;
    public Message buttonNeutralMessage;
    public CharSequence buttonNeutralText;
    public Button buttonPositive;
    public Message buttonPositiveMessage;
    public CharSequence buttonPositiveText;
    /**
     * -1 means no list item is checked.
     */
    public int checkedItemIndex = -1;
    public final ExitClickListener clickListener = new ExitClickListener(1, this);
    public final Context context;
    public final MessageRouter buttonHandler;
    public final AppCompatDialog dialog;
    public final Window window;
    public boolean updatingFlag = false;
    public View customPanel;

    public ListAdapter listAdapter;
    public CharSequence title;
    public CharSequence message;
    public TextView messageView;
    public NestedScrollView scrollView;
    public Drawable neutralIcon;
    public ImageView iconView;
    public int iconResId = 0;
    public Drawable negativeIcon;
    public Drawable icon;
    public Drawable positiveIcon;
    public View view;
    public int viewSpacingLeft;
    public int viewSpacingTop;
    public int viewSpacingRight;
    public int viewSpacingBottom;
    public final boolean showTitle;
    public final int layoutResId;
    public final int listLayoutResId;
    public final int multiChoiceLayoutResId;
    public final int listItemLayoutResId;
    public final int singleChoiceLayoutResId;
    public int panelBottomPadding;
    public TextView titleView;
    public AlertController$RecycleListView listView;

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;

        // A kind-0 router that keeps only a weak reference to the dialog; setButton obtains its
        // click messages from it.
        this.buttonHandler = new MessageRouter((DialogInterface) dialog);
        // Reads the AlertDialog styleable through the theme's alertDialogStyle. Unset resource ids
        // become 0 and showTitle defaults to true.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.layoutResId = a.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        a.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutResId = a.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        this.multiChoiceLayoutResId = a.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceLayoutResId = a.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = a.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        this.showTitle = a.getBoolean(R.styleable.AlertDialog_showTitle, true);
        this.buttonIconDimension = a.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);

        // Must come after the last read, because a recycled TypedArray can no longer be used.
        a.recycle();

        // 1 = Window.FEATURE_NO_TITLE
        dialog.supportRequestWindowFeature(1);
    }

    /**
     * Depth-first search that walks children from last to first and returns true as soon as any
     * view reports itself as a text editor. A non-group view that is not an editor gives false.
     */
    public static boolean canTextInput(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) v;
        int i = vg.getChildCount();
        while (i > 0) {
            i--;
            if (canTextInput(vg.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-null custom panel wins, and the default panel is removed from its parent so only one
     * sits in the layout. ViewStubs are inflated so the caller gets the real group. A null custom
     * panel returns the default, inflated if it is a stub, and both null gives null.
     */
    public static ViewGroup resolvePanel(View customPanel, View defaultPanel) {
        if (customPanel == null) {
            return (ViewGroup) (defaultPanel instanceof ViewStub ? ((ViewStub) defaultPanel).inflate() : defaultPanel);
        }
        if (defaultPanel != null) {
            ViewParent parent = defaultPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultPanel);
            }
        }
        return (ViewGroup) (customPanel instanceof ViewStub ? ((ViewStub) customPanel).inflate() : customPanel);
    }

    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg, Drawable icon) {
        // An explicit message takes precedence. Otherwise the listener is wrapped in a router
        // message whose what is the button id, so MessageRouter later calls onClick with that id.
        // If both are null, the button keeps a null message.
        if (msg == null && listener != null) {
            msg = this.buttonHandler.obtainMessage(whichButton, listener);
        }
        // -3, -2 and -1 are the neutral, negative and positive buttons. Any other id throws before
        // any field is changed.
        switch (whichButton) {
            case -3:
                this.buttonNeutralText = text;
                this.buttonNeutralMessage = msg;
                this.neutralIcon = icon;
                return;
            case -2:
                this.buttonNegativeText = text;
                this.buttonNegativeMessage = msg;
                this.negativeIcon = icon;
                return;
            case -1:
                this.buttonPositiveText = text;
                this.buttonPositiveMessage = msg;
                this.positiveIcon = icon;
                return;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    public final void setIcon(int iconId) {
        // A resource id replaces any drawable icon set earlier.
        this.icon = null;
        this.iconResId = iconId;
        if (this.iconView != null) {
            // Once the view exists, a nonzero id shows it (0 is VISIBLE) with that image, and id 0
            // hides it with 8, GONE. Before the view exists, only the id is stored.
            if (iconId != 0) {
                this.iconView.setVisibility(0);
                this.iconView.setImageResource(this.iconResId);
                return;
            }
            this.iconView.setVisibility(8);
        }
    }
}
