/*
 * Fetches a product and adds its variants to the cart, reporting results to a
 * ProductContracts.InteractorOutput. It holds the current product, which starts as the one passed
 * in and is replaced on each successful retrieveProduct; buyProduct reads the id from that field.
 * All network calls go through the injected service manager. Failed fetches and adds reach
 * requestFailed, while a failed pre-auth check is only logged.
 */
package com.solrito.commentsoldkit.modules.product;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSVariant;
import com.solrito.commentsoldkit.logging.CSLogger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProductInteractor implements ProductContracts.Interactor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private final ProductContracts.InteractorOutput output;
    /**
     * Not final, because retrieveProduct swaps in the fetched copy and later adds use its id.
     */
    private CSProduct product;

    public ProductInteractor(CSApplication application, ProductContracts.InteractorOutput output, CSProduct product) {
        // Fills service and serviceManager, which every method here uses.
        application.getCSAppComponent().inject(this);
        this.output = output;
        this.product = product;
    }

    public void retrieveProduct() {
        serviceManager.enqueue(service.getProduct(product.getId()), new CSServiceManager.Listener<CSProduct>() {
            @Override
            public void success(CSProduct result) {
                product = result;
                output.productRetrieved(result);
                // productRetrieved always comes before productCanBePreAuthed, and the second fires
                // only when the fetched product allows pre-authorization.
                if (result.isCanPreAuth()) output.productCanBePreAuthed();
            }

            @Override
            public void failure(String error) {
                output.requestFailed(error);
            }
        });
    }

    @Override
    public void isWaitlistAuthEnabled() {
        // Fetches the same product again only to read its pre-auth flag. The result is not stored,
        // and a failure is only logged, so the output hears nothing.
        serviceManager.enqueue(service.getProduct(product.getId()), new CSServiceManager.Listener<CSProduct>() {
            @Override
            public void success(CSProduct result) {
                if (result.isCanPreAuth()) output.productCanBePreAuthed();
            }

            @Override
            public void failure(String error) {
                CSLogger.getInstance().logError(error);
            }
        });
    }

    @Override
    public void buyProductWithoutVariants(CSProduct product) {
        // Takes the first inventory entry, so the product needs at least one. The id sent comes
        // from the interactor's own product field, not from this argument.
        CSVariant variant = product.getInventoryArray().get(0);
        buyProduct(variant.getColor(), variant.getSize());
    }

    /**
     * Puts the variant in the cart, or on the waitlist when the shop has none of it left.
     */
    @Override
    public void buyProduct(String color, String size) {
        Map<String, String> body = new HashMap<>();
        // Every body value is a string, so the numeric id is converted.
        body.put("productId", String.valueOf(product.getId()));
        body.put("color", color);
        body.put("size", size);
        serviceManager.enqueue(service.addToCart(body), new CSServiceManager.Listener<JsonObject>() {
            @Override
            public void success(JsonObject result) {
                // The response must carry a boolean "waitlisted", and "canPreAuth" is read only
                // when that is true. For example {waitlisted: true, canPreAuth: true} fires
                // productCanBePreAuthed and then productAddedToWaitlist.
                if (result.get("waitlisted").getAsBoolean()) {
                    if (result.get("canPreAuth").getAsBoolean()) output.productCanBePreAuthed();
                    output.productAddedToWaitlist(product);
                } else {
                    // Reports the interactor's stored product, not the chosen variant.
                    output.productAddedToCart(product);
                }
            }

            @Override
            public void failure(String error) {
                output.requestFailed(error);
            }
        });
    }
}
