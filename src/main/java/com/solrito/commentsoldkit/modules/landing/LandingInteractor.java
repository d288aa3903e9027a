/*
 * Fetches the shop's settings, stores them in the shared settings manager, then reports one flag
 * to the caller. The settings are stored before the listener is called, so code reacting to the
 * flag can already read them.
 */
package com.solrito.commentsoldkit.modules.landing;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSSettings;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class LandingInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
    @Inject
    CSSettingsManager settingsManager;

    public LandingInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
    }

    /**
     * Loads the shop's settings, then tells whether a signed-in user's token is kept.
     */
    public void loadSettings(final CSServiceManager.Listener<Boolean> output) {
        serviceManager.enqueue(service.getSettings(), new CSServiceManager.Listener<CSSettings>() {
            @Override
            public void success(CSSettings settings) {
                settingsManager.staticSettings = settings.staticSettings;
                settingsManager.setAppConfig(settings.appConfig);
                // True only when getToken returns a non-null token; an absent token gives false.
                output.success(settingsManager.getToken() != null);
            }

            @Override
            public void failure(String error) {
                // On failure nothing is stored and the error passes through unchanged.
                output.failure(error);
            }
        });
    }
}
