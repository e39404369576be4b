/*
 * Saves a boolean in the app's default shared preferences; apply() writes asynchronously and
 * returns at once.
 */
package com.garmevex.kuar.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefStore {

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
