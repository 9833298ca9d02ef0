/*
 * Holds one value and answers every Optional query as present: get, orNull and each or variant
 * return the held reference, and transform wraps the mapped result in a new instance. Equality and
 * hashing follow the held reference.
 */
package app.util.guava;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.util.Collections;
import java.util.Set;

/**
 * Implementation of an {@link Optional} containing a reference.
 */
public final class PresentOptional extends Optional {
    private static final long serialVersionUID = 0;

    public final Object reference;

    public PresentOptional(Object reference) {
        this.reference = reference;
    }

    public boolean isPresent() {
        return true;
    }

    public Object get() {
        return reference;
    }

    public Object or(Object defaultValue) {
        // The default is never used, yet a null one is still rejected, so the call fails here too
        // instead of quietly returning the reference.
        Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return reference;
    }

    public Optional or(Optional secondChoice) {
        Preconditions.checkNotNull(secondChoice);
        return this;
    }

    @Override public Object orNull() {
        return reference;
    }

    public Object or(Supplier supplier) {
        Preconditions.checkNotNull(supplier);
        return reference;
    }

    public Set asSet() {
        // Collections.singleton gives an immutable one-element set, so adding to or removing from
        // it throws UnsupportedOperationException.
        return Collections.singleton(reference);
    }

    public Optional transform(Function function) {
        // A null result from the function raises NullPointerException with this message instead of
        // producing a present Optional that holds null.
        return new PresentOptional(Preconditions.checkNotNull(function.apply(reference),
                "the Function passed to Optional.transform() must not return null."));
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional other = (PresentOptional) object;
            return reference.equals(other.reference);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0x598df91c + reference.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + reference + ")";
    }
}
