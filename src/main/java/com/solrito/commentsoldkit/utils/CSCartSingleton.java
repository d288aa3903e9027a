/*
 * Holds a service and a service manager set from outside by injection; no methods are defined
 * here.
 */
package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import javax.inject.Inject;

public class CSCartSingleton {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
}
