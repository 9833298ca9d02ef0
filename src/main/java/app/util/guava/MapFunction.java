/*
 * Adapts a Map into a Function whose apply looks up its argument, with equality, hashing and text
 * all delegated to the map, so two instances built over equal maps compare equal. The constructor
 * rejects a null map with NullPointerException.
 */
package app.util.guava;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Map;

public final class MapFunction implements Function, Serializable {
    private static final long serialVersionUID = 0L;

    public final Map map;

    public MapFunction(Map map) {
        this.map = Preconditions.checkNotNull(map);
    }

    public Object apply(Object key) {
        Object result = map.get(key);
        // containsKey runs only when get returned null, which separates a key mapped to null from
        // an absent key: with {a=1, b=null}, apply("b") returns null while apply("c") throws
        // IllegalArgumentException.
        Preconditions.checkArgument(result != null || map.containsKey(key),
                "Key '%s' not present in map", key);
        return result;
    }

    /**
     * Indicates whether another object is equal to this one.
     *
     * @return {@code true} if {@code o} is a {@link MapFunction}
     *     whose map has the same mappings
     */
    @Override public boolean equals(Object o) {
        if (o instanceof MapFunction) {
            MapFunction that = (MapFunction) o;
            return this.map.equals(that.map);
        }

        return false;
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return the hash code for the underlying map
     */
    @Override public int hashCode() {
        return map.hashCode();
    }

    /**
     * Returns a string representation for this {@link MapFunction}.
     *
     * @return a string representation for this instance
     */
    @Override public String toString() {
        return "Functions.forMap(" + map + ")";
    }
}
