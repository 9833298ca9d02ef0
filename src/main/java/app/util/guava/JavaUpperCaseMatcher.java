/*
 * Shared matcher that accepts a char exactly when Character.isUpperCase does, so uncased
 * characters such as digits never match.
 */
package app.util.guava;

import com.google.common.base.CharMatcher;

public final class JavaUpperCaseMatcher extends CharMatcher {
    public static final JavaUpperCaseMatcher INSTANCE = new JavaUpperCaseMatcher();

    @Override
    public boolean matches(char c) {
        return Character.isUpperCase(c);
    }

    @Override public String toString() {
        return "CharMatcher.javaUpperCase()";
    }
}
