/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.garmevex.kuar.util;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "kuar";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
