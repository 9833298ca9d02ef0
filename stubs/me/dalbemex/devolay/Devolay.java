/*
 * Stand-in for the NDI runtime's entry class (the native NDI library is a device-side runtime this
 * machine lacks). This Java-only runtime needs no native load, so it is always initialised. The
 * three path helpers serve the native-extraction filters (NamedPathFilter, PathValidator,
 * PathConsumer): a file-name match inside a directory, a directory check and a tree delete.
 */
package me.dalbemex.devolay;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public final class Devolay {

    private static final boolean INITED = true;

    private Devolay() {
    }

    public static boolean isIsInited() {
        return INITED;
    }

    /** True when path is the file fileName inside a directory named directory. */
    public static boolean matchesPath(String directory, String fileName, Path path) {
        Path parent = path.getParent();
        return parent != null && parent.getFileName() != null
                && parent.getFileName().toString().equals(directory)
                && path.getFileName().toString().equals(fileName);
    }

    public static boolean isValidPath(Path path) {
        return Files.isDirectory(path);
    }

    /** Deletes a native library directory with everything in it; failures are printed. */
    public static void a(Path nativeLibDir) {
        try (Stream<Path> paths = Files.walk(nativeLibDir)) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
