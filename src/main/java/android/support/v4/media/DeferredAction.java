/*
 * Bundles many small deferred actions into one Runnable. The constructor stores an integer
 * selector and a target object. run() switches on the selector, casts the target to the type that
 * case expects, and performs one action on it. Some cases repost the same instance to keep a
 * per-frame loop going, and others drain a message queue until it is empty. The selector must
 * match the target's runtime type, or the cast throws ClassCastException. Any selector without its
 * own case is treated as a View target for showing the soft keyboard.
 */
package android.support.v4.media;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;

import app.dialog.MenuCallbackAdapter;
import app.dialog.MenuModeAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Carries no state besides the two final fields, so one instance can be posted repeatedly and each
 * run repeats the same action on the same target.
 */
public final class DeferredAction implements Runnable {
    /**
     * Chooses the branch in run(); values 0 to 28 have their own cases and every other value
     * reaches the default branch.
     */
    public final int taskId;
    /**
     * Receiver of the action; its required type depends entirely on taskId.
     */
    public final Object target;

    public DeferredAction(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                common.StringHelper.check(target);
                throw null;
            case 1:
                ComponentActivity.a((ComponentActivity) target);
                return;
            case 2:
                androidx.appcompat.app.d_2 delegate = (androidx.appcompat.app.d_2) target;
                // U is a bitmask of pending invalidations: bit 0x1 sends 0 to i() and bit 0x1000
                // sends 108, so U = 0x1001 calls i(0) and then i(108).
                if ((delegate.U & 1) != 0) {
                    delegate.i(0);
                }
                if ((delegate.U & 0x1000) != 0) {
                    delegate.i(108);
                }
                // Resets the pending flag and the mask only after both bits have been handled.
                delegate.T = false;
                delegate.U = 0;
                return;
            case 3:
                androidx.appcompat.app.f_2 delegate3 = (androidx.appcompat.app.f_2) target;
                // Menu callbacks are installed on the first run only; d records that this has been
                // done.
                if (!delegate3.d) {
                    delegate3.a.setMenuCallbacks(new MenuCallbackAdapter(delegate3), new MenuModeAdapter(delegate3));
                    delegate3.d = true;
                }
                Menu sMenu = delegate3.a.getMenu();
                MenuBuilder oMenu = sMenu instanceof MenuBuilder ? (MenuBuilder) sMenu : null;
                // Item-change dispatch is paused while the menu is rebuilt, and the finally block
                // resumes it even if a callback throws or the try returns early.
                if (oMenu != null) {
                    oMenu.stopDispatchingItemsChanged();
                }
                try {
                    sMenu.clear();
                    // If creating or preparing the options panel returns false, the menu is
                    // cleared again so no partly built items remain.
                    if (!delegate3.c.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, sMenu) || !delegate3.c.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, sMenu)) {
                        sMenu.clear();
                    }
                    return;
                } finally {
                    if (oMenu != null) {
                        oMenu.startDispatchingItemsChanged();
                    }
                }
            case 4:
                graphics.AnimatedDrawable drawable = (graphics.AnimatedDrawable) target;
                // The dirty flag is set before invalidateSelf(), so it is already set when the
                // redraw is requested.
                drawable.setDirty(true);
                drawable.invalidateSelf();
                return;
            case 5:
                ((androidx.appcompat.widget.a_2) target).showOverflowMenu();
                return;
            case 6:
                androidx.appcompat.widget.s0_2 command = (androidx.appcompat.widget.s0_2) target;
                // Clears m before drawableStateChanged() runs, so the state refresh happens with m
                // already null.
                command.m = null;
                command.drawableStateChanged();
                return;
            case 7:
                ((Toolbar) target).showOverflowMenu();
                return;
            case 8:
                AutoScrollHelper task = (AutoScrollHelper) target;
                // o marks the autoscroll loop as active; when it is false this run does nothing
                // and does not repost itself, which ends the loop.
                if (task.o) {
                    // m is set on the first pass: the scroller's start time and delta reference
                    // become now, and stopTime is set to -1, meaning no stop has been requested.
                    if (task.m) {
                        task.m = false;
                        scroll.AutoScroller starting = task.a;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        starting.startTime = startTime;
                        starting.stopTime = -1L;
                        starting.deltaTime = startTime;
                        starting.stopValue = 0.5f;
                    }

                    scroll.AutoScroller scroller = task.a;
                    // The loop ends when a stop time is set and its ramp-down period has also
                    // passed, or when e() returns false; clearing o makes any later run exit at
                    // once.
                    if ((scroller.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration)
                            || !task.e()) {
                        task.o = false;
                        return;
                    }
                    // On the first scrolling pass only, an ACTION_CANCEL event is sent to view c
                    // so it drops the touch gesture it was tracking.
                    if (task.n) {
                        task.n = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        task.c.onTouchEvent(e);
                        e.recycle();
                    }

                    // A zero deltaTime means the start step above never ran, so no elapsed time
                    // can be measured.
                    if (scroller.deltaTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.getValueAt(currentTime);
                    long elapsed = currentTime - scroller.deltaTime;
                    scroller.deltaTime = currentTime;
                    // Scroll delta scales with the elapsed time and the ramp value
                    float delta = elapsed * (value * 4.0f + -4.0f * value * value);
                    task.scrollTargetBy((int) (scroller.targetVelocityX * delta), (int) (delta * scroller.targetVelocityY));
                    // Reposts this same instance for the next animation frame, so scrolling
                    // continues frame by frame until the exit check above fires.
                    ViewCompat.postOnAnimation(task.c, this);
                }
                return;
            case 9:
                ViewDragHelper drawer = (ViewDragHelper) target;
                drawer.k(0);
                return;
            case 10:
                androidx.drawerlayout.widget.b_2 coordinatorObject = (androidx.drawerlayout.widget.b_2) target;
                int edgeSize = coordinatorObject.b.getEdgeSize();
                // a is the gravity this callback serves; any value other than LEFT is handled as
                // the right drawer.
                boolean leftEdge = coordinatorObject.a == Gravity.LEFT;
                int childLeft;
                View edge;
                if (leftEdge) {
                    edge = coordinatorObject.d.c(Gravity.LEFT);
                    // The left drawer's target is its hidden position (−width) plus the edge size,
                    // so it peeks in by edgeSize pixels. For example, width 300 and edge 20 give
                    // −280. The right drawer's target is the parent width minus the edge size, for
                    // example 1080 − 20 = 1060.
                    childLeft = (edge != null ? -edge.getWidth() : 0) + edgeSize;
                } else {
                    edge = coordinatorObject.d.c(Gravity.RIGHT);
                    childLeft = coordinatorObject.d.getWidth() - edgeSize;
                }
                if (edge != null) {
                    // Slides only if the drawer still sits farther out than the peek position and
                    // its lock mode is unlocked.
                    if (((leftEdge && edge.getLeft() < childLeft) || (!leftEdge && edge.getLeft() > childLeft)) &&
                            coordinatorObject.d.getDrawerLockMode(edge) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                        final DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) edge.getLayoutParams();
                        coordinatorObject.b.smoothSlideViewTo(edge, childLeft, edge.getTop());
                        lp.b = true;
                        coordinatorObject.d.invalidate();
                        // The drawer on the opposite side is closed so that only one drawer is
                        // showing.
                        int otherGravity = coordinatorObject.a == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
                        View otherDrawer = coordinatorObject.d.c(otherGravity);
                        if (otherDrawer != null) {
                            coordinatorObject.d.closeDrawer(otherDrawer);
                        }

                        // q ensures the ACTION_CANCEL event reaches all children only once; after
                        // it is set, this step is skipped.
                        if (!coordinatorObject.d.q) {
                            long now = SystemClock.uptimeMillis();
                            MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            int childCount = coordinatorObject.d.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                coordinatorObject.d.getChildAt(i).dispatchTouchEvent(e);
                            }
                            e.recycle();
                            coordinatorObject.d.q = true;
                        }
                    }
                }
                return;
            case 11:
                final DialogFragment dialogFragment = (DialogFragment) target;
                final Dialog dialog = dialogFragment.f0;
                // onDismiss is reached only when the fragment still holds a dialog in f0.
                if (dialog != null) {
                    dialogFragment.onDismiss(dialog);
                }
                return;
            case 12:
                ((androidx.fragment.app.r) target).H();
                return;
            case 13:
                androidx.fragment.app.i_2 task13 = (androidx.fragment.app.i_2) target;
                // Acts only when d() is non-null: it clears a on the b() result, then passes b to
                // T with K.c, or 0 when K is null.
                if (task13.b.d() != null) {
                    task13.b.b().a = null;
                    task13.c.T(task13.b, task13.b.K != null ? task13.b.K.c : 0,
                            0, 0, false);
                }
                return;
            case 14:
                androidx.fragment.app.e0_2.j((ArrayList) target,
                        View.INVISIBLE);
                return;
            case 15:
                ((ListFragment) target).c0.focusableViewAvailable(((ListFragment) target).c0);
                return;
            case 16:
                Object oldValue;
                // The pending value f is read and replaced with the sentinel k while holding lock
                // a_3, so the swap cannot interleave with other code that holds that lock.
                // setValue then runs outside the lock.
                synchronized (((androidx.lifecycle.LiveData) target).a_3) {
                    oldValue = ((androidx.lifecycle.LiveData) target).f;
                    ((androidx.lifecycle.LiveData) target).f = androidx.lifecycle.LiveData.k;
                }
                ((androidx.lifecycle.LiveData) target).setValue(oldValue);
                return;
            case 17:
                androidx.media.e_2 conn = (androidx.media.e_2) target;
                // Drops the connection's entry from map b, using the binder of its messenger as
                // the key.
                conn.g.b.remove(((service.MessengerCallbacks) conn.d)
                        .messenger.getBinder());
                return;
            case 18:
                androidx.recyclerview.widget.a0_2 finisher = (androidx.recyclerview.widget.a0_2) target;
                // A is the animator state. State 1 cancels the running animation and then falls
                // through to state 2. State 2 sets state 3 and fades from the current animated
                // value to 0 over 500 ms. Any other state does nothing.
                switch (finisher.A) {
                    case 1:
                        finisher.z.cancel();
                    case 2:
                        finisher.A = 3;
                        finisher.z.setFloatValues((Float) finisher.z.getAnimatedValue(),
                                0.0f);
                        finisher.z.setDuration(500);
                        finisher.z.start();
                    default:
                        return;
                }
            case 19:
                androidx.recyclerview.widget.t0_2 task19 = (androidx.recyclerview.widget.t0_2) target;
                androidx.recyclerview.widget.v0_2 message = task19.a.e();
                // Drains queue a until e() returns null, handing each message to d by its code b:
                // 1 updates the item count, 2 adds the tile carried in h, and 3 removes a tile.
                // Unknown codes are logged and skipped.
                while (message != null) {
                    switch (message.b) {
                        case 1:
                            task19.d.updateItemCount(message.c, message.d);
                            break;
                        case 2:
                            androidx.recyclerview.widget.TileList$Tile tile = (androidx.recyclerview.widget.TileList$Tile) message.h;
                            task19.d.addTile(message.c, tile);
                            break;
                        case 3:
                            task19.d.removeTile(message.c, message.d);
                            break;
                        default:
                            Log.e("ThreadUtil",
                                    "Unsupported message, what=" + message.b);
                    }
                    message = task19.a.e();
                }
                return;
            case 20:
                androidx.recyclerview.widget.u0_2 task20 = (androidx.recyclerview.widget.u0_2) target;
                // The loop's only exit is an empty queue, and flag c is cleared only then.
                while (true) {
                    androidx.recyclerview.widget.v0_2 nextMessage = task20.a.e();
                    if (nextMessage == null) {
                        task20.c.set(false);
                        return;
                    }
                    switch (nextMessage.b) {
                        case 1:
                            // Before a refresh is forwarded, f is called on the queue with code 1;
                            // before a range update, it is called with codes 2 and 3.
                            task20.a.f(1);
                            task20.e.refresh(nextMessage.c);
                            break;
                        case 2:
                            task20.a.f(2);
                            task20.a.f(3);
                            task20.e.updateRange(nextMessage.c, nextMessage.d, nextMessage.e, nextMessage.f,
                                    nextMessage.g);
                            break;
                        case 3:
                            task20.e.loadTile(nextMessage.c, nextMessage.d);
                            break;
                        case 4:
                            androidx.recyclerview.widget.TileList$Tile tile = (androidx.recyclerview.widget.TileList$Tile) nextMessage.h;
                            task20.e.recycleTile(tile);
                            break;
                        default:
                            Log.e("ThreadUtil",
                                    "Unsupported message, what=" + nextMessage.b);
                    }
                }
            case 21:
                androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) target;
                // Acts only when t is set and no layout is pending. If r is false, a layout is
                // requested. Otherwise, if w is set, only v is recorded. Otherwise j() runs at
                // once.
                if (recyclerView.t && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.r) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.w) {
                        recyclerView.v = true;
                    } else {
                        recyclerView.j();
                    }
                }
                return;
            case 22:
                androidx.recyclerview.widget.StaggeredGridLayoutManager recyclerView2 = (androidx.recyclerview.widget.StaggeredGridLayoutManager) target;
                recyclerView2.n();
                return;
            case 23:
                androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) target;
                // The scroll state is set to idle before o() runs.
                vp.setScrollState(androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE);
                vp.o();
                return;
            case 24:
                androidx.viewpager2.adapter.FragmentStateAdapter adapter = (androidx.viewpager2.adapter.FragmentStateAdapter) target;
                // Clears i before b() runs.
                adapter.i = false;
                adapter.b();
                return;
            case 25:
                final File file = (File) target;
                // A failed delete is only logged; nothing is thrown and nothing is retried.
                if (!file.delete()) {
                    Log.e("LogUtils", "delete " + file + " failed!");
                }
                return;
            case 26:
                ((com.blankj.utilcode.util.z1_2) target).cancel();
                return;
            case 27:
                ((com.blankj.utilcode.util.c2_2) target).cancel();
                return;
            case 28:
                ((com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle) target).hide();
                return;
            default:
                // Every selector outside 0 to 28 lands here, so the target must be a View.
                // SHOW_IMPLICIT asks for the keyboard without forcing it open.
                View view = (View) target;
                android.view.inputmethod.InputMethodManager imm =
                        (android.view.inputmethod.InputMethodManager) view.getContext()
                                .getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
