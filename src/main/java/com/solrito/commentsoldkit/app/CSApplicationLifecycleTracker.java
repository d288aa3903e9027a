/*
 * Holds the settings manager, the service and its runner, all filled in by field injection.
 */
package com.solrito.commentsoldkit.app;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class CSApplicationLifecycleTracker {
    /**
     * These fields stay package-private so that the generated injector in this package can assign
     * them.
     */
    @Inject
    CSSettingsManager settingsManager;
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
}
