/*
 * Keeps the shop's static settings and app config in memory, and keeps the user's token in the
 * private "settings" preferences file so it lasts across starts. The static setToken writes to
 * that same file, so the token can be saved without an instance, and an instance's getToken reads
 * it back.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrito.commentsoldkit.entities.CSAppConfig;
import com.solrito.commentsoldkit.entities.CSStaticSettings;

/**
 * The shop's loaded settings and the signed-in user's token, which is kept across starts.
 */
public class CSSettingsManager {
    public CSStaticSettings staticSettings = new CSStaticSettings();
    /**
     * Starts as an empty config rather than null, so getAppConfig returns an object even before
     * settings have loaded.
     */
    private CSAppConfig appConfig = new CSAppConfig();
    private final SharedPreferences preferences;

    public CSSettingsManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public CSAppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(CSAppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public String getToken() {
        // Returns null when no token has been saved, which is the signed-out case.
        return preferences.getString("token", null);
    }

    /**
     * Writes through a fresh lookup of the same file name. Within one process, Android returns the
     * same SharedPreferences object for a name, so an existing manager sees the new token at once.
     */
    public static void setToken(Context context, String token) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("token", token).apply();
    }
}
