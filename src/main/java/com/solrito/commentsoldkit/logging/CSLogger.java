/*
 * An eager singleton that writes errors to the Android log under one fixed tag.
 */
package com.solrito.commentsoldkit.logging;

import android.util.Log;

public class CSLogger {
    private static final CSLogger instance = new CSLogger();

    public static CSLogger getInstance() {
        return instance;
    }

    public void logError(String message) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.e("ShopKit", String.valueOf(message));
    }
}
