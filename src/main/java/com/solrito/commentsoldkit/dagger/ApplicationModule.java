/*
 * Supplies the Context given at construction to the dependency graph. CSApplication passes itself
 * here.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
