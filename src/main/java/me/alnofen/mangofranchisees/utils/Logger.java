/*
 * Writes error-level logs under one fixed tag, or under a tag the caller gives.
 */
package me.alnofen.mangofranchisees.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class Logger {
    private static final String TAG = "mango";

    public static void e() {
        Log.e(TAG, "----");
    }

    public static void e(Object msg) {
        // String.valueOf turns a null message into the text "null", so logging never fails on
        // null.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
