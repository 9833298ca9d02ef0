/*
 * Stand-in for the old support library's FragmentActivity (com.android.support, not on Maven
 * Central). Glide 3 names it in one of its Glide.with overloads and checks a context against it;
 * the app's activities are not of this type.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
