/*
 * Logging entry points whose bodies are empty, so every call is discarded.
 */
package me.dalbemex.devolay.play;

public class RonyLog {
    public static void print(String msg) {
    }

    public static void print(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

}
