/*
 * Routes Android messages by a kind code fixed at construction, where each kind gives the target a
 * different role: a weakly held dialog whose button listeners are called, a wrapped handler, a
 * list adapter's callback, or a fragment's list view. The constructor chosen
 * sets both kind and target. handleMessage and dispatchMessage then switch on kind and cast target
 * to the matching type. If a kind is paired with the wrong target, the failure is a
 * ClassCastException when the message arrives.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvotec.sdk.db.bean.BarvelBean;
import com.evvelix.fomako.kd.live.adapter.BarListAdapter;
import com.evvelix.fomako.kd.live.fragment.CamListFragment;
import com.evvelix.fomako.kd.live.fragment.GroupListFragment;

import java.lang.ref.WeakReference;

public final class MessageRouter extends Handler {
    /**
     * Selects the branch in handleMessage and dispatchMessage. Kinds 0 and 3 come from the
     * dedicated constructors and other values only from the three-argument one. Any value not
     * listed in the switch falls to the group-list branch.
     */
    public final int kind;
    public final Object target;

    public MessageRouter(DialogInterface dlg) {
        super();
        this.kind = 0;
        // Held weakly so a queued button message does not keep the dialog alive. get may return
        // null once the dialog is collected, and that null is then passed to onClick.
        this.target = new WeakReference<>(dlg);
    }

    public MessageRouter(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    public MessageRouter(Handler handler) {
        super();
        this.kind = 3;
        this.target = handler;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                switch (msg.what) {
                    // These values match the neutral, negative and positive button ids used by
                    // AlertController.setButton. msg.obj carries the listener, and msg.what is
                    // passed through as the button id.
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_POSITIVE:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
                        return;
                    case 0:
                    default:
                        return;
                    // what 1 dismisses the dialog carried in msg.obj, not the weakly held one.
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                }
            case 3:
                if (msg == null) {
                    throw new NullPointerException("Argument 'msg' of type Message (#0 out of 1, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
                }
                ((Handler) this.target).handleMessage(msg);
                return;
            case 4:
                // Only what 1 with a BarvelBean payload reaches the adapter's callBack, which is
                // invoked with code 1. A missing callback or a different payload is dropped
                // silently.
                if (msg.what == 1) {
                    Object content = msg.obj;
                    if (content != null && (content instanceof BarvelBean)) {
                        BarvelBean bean = (BarvelBean) content;
                        BarListAdapter.BarCallBack callBack = ((BarListAdapter) this.target).callBack;
                        if (callBack != null) {
                            callBack.callbackMsg(1, bean);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // what 5 calls onRefreshComplete on cameraListView. Every message, including 5,
                // then goes on to the default Handler handling.
                if (msg.what == 5) {
                    ((CamListFragment) this.target).cameraListView.onRefreshComplete();
                }
                super.handleMessage(msg);
                return;
            default:
                // Every kind not matched above lands here, not only 6, and target is cast to
                // GroupListFragment.
                if (msg.what == 5) {
                    ((GroupListFragment) this.target).groupListView.onRefreshComplete();
                }
                super.handleMessage(msg);
                return;
        }
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // Only kind 3 overrides dispatch. It hands the whole message to the wrapped handler and
        // catches any Exception, printing the stack trace so the looper keeps running. Other kinds
        // use normal dispatch, which ends in handleMessage above.
        switch (this.kind) {
            case 3:
                if (msg == null) {
                    throw new NullPointerException("Argument 'msg' of type Message (#0 out of 1, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
                }
                try {
                    ((Handler) this.target).dispatchMessage(msg);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                super.dispatchMessage(msg);
                return;
        }
    }
}
