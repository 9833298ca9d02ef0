/*
 * Stand-in for MMKV's log level (see MMKV.java in this folder); the stand-in logs nothing.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
