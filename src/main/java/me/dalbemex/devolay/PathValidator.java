/*
 * Raw Predicate that casts each object to Path and returns Devolay.isValidPath for it.
 */
package me.dalbemex.devolay;

import java.nio.file.Path;
import java.util.function.Predicate;

public final class PathValidator implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object path) {
        return Devolay.isValidPath((Path) path);
    }
}
