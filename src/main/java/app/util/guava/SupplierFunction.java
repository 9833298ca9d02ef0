/*
 * Adapts a Supplier into a Function that ignores its argument and calls the supplier on every
 * apply, so each call may yield a different value if the supplier does. Equality, hashing and text
 * delegate to the wrapped supplier, which must not be null.
 */
package app.util.guava;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;

public final class SupplierFunction implements Function, Serializable {
    private static final long serialVersionUID = 0L;

    public final Supplier supplier;

    public SupplierFunction(Supplier supplier) {
        this.supplier = Preconditions.checkNotNull(supplier);
    }

    public Object apply(Object input) {
        // The input is discarded, so apply(null) and apply(x) behave alike, each taking a fresh
        // supplier.get().
        return supplier.get();
    }

    /**
     * Indicates whether another object is equal to this one.
     *
     * @return {@code true} if {@code o} is a {@link SupplierFunction}
     *     whose supplier is equal to this one's.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SupplierFunction) {
            SupplierFunction that = (SupplierFunction) o;
            return this.supplier.equals(that.supplier);
        }
        return false;
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return the hash code for the underlying supplier
     */
    @Override public int hashCode() {
        return supplier.hashCode();
    }

    /**
     * Returns a string representation for this {@link SupplierFunction}.
     *
     * @return a string representation for this instance
     */
    @Override public String toString() {
        return "Functions.forSupplier(" + supplier + ")";
    }
}
