/*
 * Runs the checkout's network calls through the service manager and reports each result to an
 * InteractorOutput. Every payment path first goes through startPayment, which sets a shared
 * preference flag and disables controls. Card payment then completes in one call, while PayPal and
 * Sezzle return data the caller needs for a second step: a token and amount, or an approval link.
 * After PayPal, the caller hands the nonce to finishPayPalCheckout, which reports success or
 * failure the same way as card payment.
 */
package com.solrito.commentsoldkit.modules.checkout;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSSezzleApprovalLink;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.Collections;

import javax.inject.Inject;

import retrofit2.Call;

public class CheckoutInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
    @Inject
    CSSettingsManager settingsManager;

    private final CheckoutContracts.InteractorOutput output;
    private CheckoutAdapter adapter;

    public CheckoutInteractor(CSApplication application, CheckoutContracts.InteractorOutput output) {
        // The injected fields stay null until this call returns, and every request method below
        // needs service and serviceManager.
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    public void setAdapter(CheckoutAdapter adapter) {
        this.adapter = adapter;
    }

    public void refreshCart() {
        output.showAnimation(true);
        serviceManager.enqueue(service.getCart(), new CSServiceManager.Listener<CSCart>() {
            @Override
            public void success(CSCart cart) {
                output.showAnimation(false);
                // The item count is read twice from the cart: an empty cart gives itemCount 0 and
                // moduleExpanded false, while 3 items give itemCount 3 and moduleExpanded true.
                output.cartRefreshed(cart, cart.getItemCount(), cart.getItemCount() > 0, cart.total, cart.getCard());
            }

            @Override
            public void failure(String error) {
                output.requestFailed(error);
            }
        });
    }

    void payWithCard() {
        startPayment();
        // Card payment needs no extra step, so the checkout call goes straight to the shared
        // completion handler.
        finish(service.checkoutWithCard());
    }

    void payWithPayPal() {
        startPayment();
        serviceManager.enqueue(service.getPayPalToken(), new CSServiceManager.Listener<JsonObject>() {
            @Override
            public void success(JsonObject result) {
                // Reads the "token" and "amount" fields of the response; if either is missing, get
                // returns null and the chained getAs call throws.
                output.receivedPayPalData(result.get("token").getAsString(), result.get("amount").getAsDouble());
            }

            @Override
            public void failure(String error) {
                output.requestFailed(error);
            }
        });
    }

    void payWithSezzle() {
        startPayment();
        serviceManager.enqueue(service.startSezzleCheckout(), new CSServiceManager.Listener<CSSezzleApprovalLink>() {
            @Override
            public void success(CSSezzleApprovalLink link) {
                // Only the approval link comes back here; completing the Sezzle checkout is a
                // separate call, made by LiveSaleViewModel after the approval page reports
                // completion.
                output.receivedSezzleData(link);
            }

            @Override
            public void failure(String error) {
                output.requestFailed(error);
            }
        });
    }

    public void finishPayPalCheckout(String nonce) {
        // Second PayPal step: sends the nonce as the single field "nonce", then reports the
        // outcome exactly like card checkout.
        finish(service.checkoutWithPayPal(Collections.singletonMap("nonce", nonce)));
    }


    /**
     * Keeps the cart from refreshing while a payment runs.
     */
    private void startPayment() {
        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", true);
        // Controls are disabled before any request is queued, so the user can't start a second
        // payment while this one is pending.
        output.disableControls();
    }

    /**
     * Shared completion for card and PayPal checkout: any successful response counts as a
     * purchase, and its body is never read.
     */
    private void finish(Call<JsonObject> call) {
        serviceManager.enqueue(call, new CSServiceManager.Listener<JsonObject>() {
            @Override
            public void success(JsonObject result) {
                output.purchaseSucceeded();
            }

            @Override
            public void failure(String error) {
                output.requestFailed(error);
            }
        });
    }
}
