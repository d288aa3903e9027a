/*
 * Loads and saves the user's shipping address by handing service calls to the service manager,
 * which reports back through the given listener.
 */
package com.solrito.commentsoldkit.modules.shipping;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSAddress;

import javax.inject.Inject;

public class ShippingInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    /**
     * Injection runs in the constructor, so both fields are set before loadAddress or saveAddress
     * can be called. The application's component must exist at this point.
     */
    ShippingInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
    }

    /**
     * The call object comes from service.getAddress(), and enqueue delivers its result or error to
     * output; nothing is cached here, so each call goes to the service again.
     */
    void loadAddress(CSServiceManager.Listener<CSAddress> output) {
        serviceManager.enqueue(service.getAddress(), output);
    }

    void saveAddress(CSAddress address, CSServiceManager.Listener<CSAddress> output) {
        serviceManager.enqueue(service.saveAddress(address), output);
    }
}
