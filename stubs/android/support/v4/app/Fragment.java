/*
 * Stand-in for the old support library's Fragment (com.android.support, not on Maven Central).
 * Glide 3 names it in one of its Glide.with overloads; the app never makes one.
 */
package android.support.v4.app;

public class Fragment {
}
