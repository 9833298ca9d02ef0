/*
 * Shared matcher that accepts a char exactly when Character.isLetter does, testing each UTF-16
 * unit on its own.
 */
package app.util.guava;

import com.google.common.base.CharMatcher;

public final class JavaLetterMatcher extends CharMatcher {
    public static final JavaLetterMatcher INSTANCE = new JavaLetterMatcher();
	
    @Override
    public boolean matches(char c) {
        return Character.isLetter(c);
    }

    @Override public String toString() {
        return "CharMatcher.javaLetter()";
    }
}
