/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime
 * is not served here). The real build generates this interface per app with a getter for each
 * binding adapter that is an instance method; this app's layouts have none, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
