/*
 * Drives one tab indicator animation frame by frame. Each update moves the layout's f and g values
 * between its i and j values and the two fixed targets, then requests a redraw.
 */
package app.tabs;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;

public final class TabIndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startValue;
    public final int endValue;
    public final com.google.android.material.tabs.a_2 tabLayout;

    public TabIndicatorAnimatorListener(com.google.android.material.tabs.a_2 tabLayout,
                                        int startValue,
                                        int endValue) {
        this.tabLayout = tabLayout;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        final float animValue = animator.getAnimatedFraction();
        // AnimationUtils.lerp returns start + round(fraction × (end − start)). For example, with i
        // = 100, startValue = 300 and a fraction of 0.25, left = 150. Because i and j are read on
        // every frame, changing them during the animation changes the path.
        final int left = AnimationUtils.lerp(tabLayout.i, startValue, animValue);
        final int right = AnimationUtils.lerp(tabLayout.j, endValue, animValue);
        // Fields are written and a redraw is posted only when a rounded value actually moves.
        // Frames that round to the same pixels therefore cost nothing.
        if (left != tabLayout.f || right != tabLayout.g) {
            tabLayout.f = left;
            tabLayout.g = right;
            ViewCompat.postInvalidateOnAnimation(tabLayout);
        }
    }
}
