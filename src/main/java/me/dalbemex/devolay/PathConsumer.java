/*
 * Hands each native library directory path it receives to Devolay.a, so that call can serve
 * wherever a Consumer<Path> is needed.
 */
package me.dalbemex.devolay;

import java.nio.file.Path;
import java.util.function.Consumer;

public final class PathConsumer implements Consumer<Path> {

    /**
     * Performs this operation on the given argument.
     *
     * @param nativeLibDir the input argument
     */
    @Override
    public final void accept(Path nativeLibDir) {
        Devolay.a(nativeLibDir);
    }
}
