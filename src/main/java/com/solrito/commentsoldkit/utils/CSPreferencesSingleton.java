/*
 * A process-wide holder for a private SharedPreferences file named "preferences", with boolean
 * reads and writes.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CSPreferencesSingleton {
    private static CSPreferencesSingleton instance;
    private final SharedPreferences preferences;

    private CSPreferencesSingleton(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * This must run before getInstance is used. Each call replaces the held instance with a new
     * one.
     */
    public static void init(Context context) {
        instance = new CSPreferencesSingleton(context);
    }

    /**
     * Returns null until init has run.
     */
    public static CSPreferencesSingleton getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false. The checkout tests use this to see that
        // "PROCESSING_PAYMENT" ends up false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // getBoolean right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
