/*
 * Tests whether a given Class is the held class or one of its subtypes, and instances are equal
 * only when they hold the very same Class object.
 */
package app.util.guava;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;

public final class SubtypeOfPredicate implements Predicate, Serializable {
    private static final long serialVersionUID = 0L;
    public final Class clazz;

    public SubtypeOfPredicate(Class clazz) {
        this.clazz = Preconditions.checkNotNull(clazz);
    }

    public boolean apply(Object input) {
        // The input must be a Class or the cast throws ClassCastException; with clazz Number,
        // Integer.class gives true and String.class gives false.
        return clazz.isAssignableFrom((Class) input);
    }

    @Override public boolean equals(Object obj) {
        return (obj instanceof  SubtypeOfPredicate) && this.clazz == ((SubtypeOfPredicate) obj).clazz;
    }

    @Override public int hashCode() {
        return clazz.hashCode();
    }

    @Override public String toString() {
        return "Predicates.subtypeOf(" + clazz.getName() + ")";
    }
}
