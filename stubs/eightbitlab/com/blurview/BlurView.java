/*
 * Stand-in for the BlurView library (eightbitlab.com.blurview, not served by any registry). The
 * login layout only places it behind its content and the app calls none of its members, so it is a
 * plain frame that draws a translucent veil instead of a live blur of what lies beneath.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66FFFFFF);
    }
}
