/*
 * Builds the app-wide dependency component once at process start and hands it to screens, which
 * call getCSAppComponent().inject(...) on themselves.
 */
package com.solrito.commentsoldkit.app;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.AppComponent;
import com.solrito.commentsoldkit.dagger.ApplicationModule;
import com.solrito.commentsoldkit.dagger.DaggerAppComponent;
import com.solrito.commentsoldkit.dagger.NetworkModule;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

public class CSApplication extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK and the preferences singleton are set up before the component is built.
        FacebookSdk.sdkInitialize(this);
        CSPreferencesSingleton.init(this);
        // The base URL comes from a string resource. Retrofit needs it to end in a slash for
        // CSService's relative paths to resolve under it.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(getString(R.string.base_url)))
                .build();
    }

    /**
     * Returns null until onCreate has run.
     */
    public AppComponent getCSAppComponent() {
        return appComponent;
    }
}
