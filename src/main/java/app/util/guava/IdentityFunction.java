/*
 * Single-instance function that returns its argument unchanged, null included, and prints as the
 * factory call.
 */
package app.util.guava;

import com.google.common.base.Function;

public enum IdentityFunction implements Function {
    INSTANCE;

    public Object apply(Object o) {
        return o;
    }

    @Override public String toString() {
        return "Functions.identity()";
    }
}
