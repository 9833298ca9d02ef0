/*
 * Turns a Predicate into a Function that returns the predicate's answer, with equality, hashing
 * and text delegated to the wrapped predicate, so wrappers of equal predicates are interchangeable
 * as keys. A null predicate is rejected at construction.
 */
package app.util.guava;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;

public final class PredicateFunction implements Function, Serializable {
    private static final long serialVersionUID = 0L;
    public final Predicate predicate;

    public PredicateFunction(Predicate predicate) {
        this.predicate = Preconditions.checkNotNull(predicate);
    }

    public Object apply(Object o) {
        // The boolean from the predicate is autoboxed, so the result is always Boolean.TRUE or
        // Boolean.FALSE and never null.
        return predicate.apply(o);
    }

    /**
     * Indicates whether another object is equal to this one.
     *
     * @return true if {@code obj} is a {@link PredicateFunction}
     *     whose predicate is equal to this predicate
     */
    @Override public boolean equals(Object obj) {
        if (obj instanceof  PredicateFunction) {
            PredicateFunction that = (PredicateFunction) obj;
            return this.predicate.equals(that.predicate);
        }

        return false;
    }

    /**
     * Returns a hash code for this object.
     *
     * @return the hash code for the underlying predicate
     */
    @Override public int hashCode() {
        return predicate.hashCode();
    }

    /**
     * Returns a string representation for this {@link PredicateFunction}.
     *
     * @return a string representation for this instance
     */
    @Override public String toString() {
        return "Functions.forPredicate(" + predicate + ")";
    }
}
