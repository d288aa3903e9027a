/*
 * Sends a pre-authorization request for one product through the service and hands the call to the
 * service manager. The service manager reports the raw JSON result, or an error, to the caller's
 * listener.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSProduct;

import javax.inject.Inject;

public class WaitlistAuthInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    public WaitlistAuthInteractor(CSApplication application) {
        // Injection happens here, so preAuthorize can only be called on a fully built instance.
        application.getCSAppComponent().inject(this);
    }

    /**
     * Pre-authorizes the saved card for a waitlisted product.
     */
    public void preAuthorize(CSProduct product, CSServiceManager.Listener<JsonObject> output) {
        // Only the product's id goes into the request; the product must not be null, since getId
        // is called on it directly.
        serviceManager.enqueue(service.preAuthorize(product.getId()), output);
    }
}
