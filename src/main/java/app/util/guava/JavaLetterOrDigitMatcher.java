/*
 * Shared matcher that accepts a char exactly when Character.isLetterOrDigit does, testing each
 * UTF-16 unit on its own.
 */
package app.util.guava;

import com.google.common.base.CharMatcher;

public final class JavaLetterOrDigitMatcher extends CharMatcher {
    public static final JavaLetterOrDigitMatcher INSTANCE = new JavaLetterOrDigitMatcher();
	
    @Override
    public boolean matches(char c) {
        return Character.isLetterOrDigit(c);
    }

    @Override public String toString() {
        return "CharMatcher.javaLetterOrDigit()";
    }
}
