/*
 * Shared matcher that accepts a char exactly when Character.isLowerCase does, so uncased
 * characters such as digits never match.
 */
package app.util.guava;

import com.google.common.base.CharMatcher;

public final class JavaLowerCaseMatcher extends CharMatcher {
    public static final JavaLowerCaseMatcher INSTANCE = new JavaLowerCaseMatcher();

    @Override
    public boolean matches(char c) {
        return Character.isLowerCase(c);
    }

    @Override public String toString() {
        return "CharMatcher.javaLowerCase()";
    }
}
