/*
 * Turns the three card inputs into the JSON body for the card endpoint and runs the call through
 * the shared service manager, which reports back to the given listener on the main thread.
 */
package com.solrito.commentsoldkit.modules.card;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CardInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
    @Inject
    CSSettingsManager settingsManager;

    CardInteractor(CSApplication application) {
        // Fills the injected fields before any call. saveCard depends on service and
        // serviceManager being set.
        application.getCSAppComponent().inject(this);
    }

    void saveCard(String number, String expiry, String cvc, CSServiceManager.Listener<CSCard> output) {
        // These keys are the JSON field names the card endpoint receives: number, expiry and cvc.
        Map<String, String> body = new HashMap<>();
        body.put("number", number);
        body.put("expiry", expiry);
        body.put("cvc", cvc);
        serviceManager.enqueue(service.saveCard(body), output);
    }
}
