/*
 * Holds two collaborators, a service and a service manager, that are set from outside by
 * injection; it has no methods of its own.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import javax.inject.Inject;

public class SearchInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
}
