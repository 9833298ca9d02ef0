/*
 * String joining used across the app: each helper is plain concatenation of its arguments in
 * order, or a StringBuilder started with the given text.
 */
package util;

public final class StringHelper {

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinWith(String first, String second) {
        return first + second;
    }

    public static String appendInt(String text, int value) {
        return text + value;
    }

    public static String appendText(String text, String value) {
        return text + value;
    }

    public static String appendSuffix(String name, String suffix) {
        return name + suffix;
    }

    public static String buildKey(String prefix, int id) {
        return prefix + id;
    }

    public static String surround(String head, String text, String tail) {
        return head + text + tail;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
