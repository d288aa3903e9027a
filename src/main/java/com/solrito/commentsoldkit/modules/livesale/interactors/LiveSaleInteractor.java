/*
 * Wraps the live sale screen's four requests, each handed straight to the caller's listener: the
 * sale itself, the cart, posting a comment, and completing a Sezzle checkout.
 */
package com.solrito.commentsoldkit.modules.livesale.interactors;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSComment;
import com.solrito.commentsoldkit.entities.CSLiveSale;

import java.util.Collections;

import javax.inject.Inject;

public class LiveSaleInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    public LiveSaleInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
    }

    public void loadLiveSale(CSServiceManager.Listener<CSLiveSale> output) {
        serviceManager.enqueue(service.getLiveSale(), output);
    }

    public void loadCart(CSServiceManager.Listener<CSCart> output) {
        serviceManager.enqueue(service.getCart(), output);
    }

    public void sendComment(String message, CSServiceManager.Listener<CSComment> output) {
        // The text goes as the single field "message"; the reply is the comment as the server
        // created it.
        serviceManager.enqueue(service.sendComment(Collections.singletonMap("message", message)), output);
    }

    public void completeSezzleCheckout(CSServiceManager.Listener<JsonObject> output) {
        // Takes no arguments; LiveSaleViewModel calls it after the Sezzle approval page returns
        // RESULT_OK.
        serviceManager.enqueue(service.completeSezzleCheckout(), output);
    }
}
