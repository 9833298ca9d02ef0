/*
 * Raw Predicate that casts each tested object to Path and passes it to Devolay.matchesPath along
 * with the stored directory and file name. Any non-Path object causes a ClassCastException.
 */
package me.dalbemex.devolay;

import java.nio.file.Path;
import java.util.function.Predicate;

public final class NamedPathFilter implements Predicate {
    public final String directory;
    public final String fileName;

    public NamedPathFilter(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object path) {
        return Devolay.matchesPath(this.directory, this.fileName, (Path) path);
    }
}
