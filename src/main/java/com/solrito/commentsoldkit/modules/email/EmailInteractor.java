/*
 * Sends a new email address to the server as the single field "email" and hands the reply straight
 * to the caller's listener.
 */
package com.solrito.commentsoldkit.modules.email;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;

import java.util.Collections;

import javax.inject.Inject;

public class EmailInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    EmailInteractor(CSApplication application) {
        // Fills service and serviceManager, both of which changeEmail uses.
        application.getCSAppComponent().inject(this);
    }

    void changeEmail(String email, CSServiceManager.Listener<JsonObject> output) {
        serviceManager.enqueue(service.changeEmail(Collections.singletonMap("email", email)), output);
    }
}
