/*
 * Provides the settings manager, built from the injected Context and marked as a singleton.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsModule {
    @Provides
    @Singleton
    CSSettingsManager provideCSSettingsManager(Context context) {
        return new CSSettingsManager(context);
    }
}
