/*
 * Loads two values the main screen shows, the cart's item count and whether a live sale is
 * running, and passes each back to the activity. The constructor fills the service, service
 * manager and settings manager from the application's component, so refresh is usable only after
 * construction. refresh queues both requests one after the other without waiting, and each answer
 * reaches the activity through its own callback, so they can arrive in either order.
 */
package com.solrito.commentsoldkit.modules.major;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSLiveSale;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class MajorInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;
    @Inject
    CSSettingsManager settingsManager;

    private final MajorActivity output;

    MajorInteractor(CSApplication application, MajorActivity output) {
        // Injection must come first: refresh reads service and serviceManager, which are unset
        // until this call fills them.
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    /**
     * Fetches the cart's item count and whether a live sale is on.
     */
    void refresh() {
        serviceManager.enqueue(service.getCart(), new CSServiceManager.Listener<CSCart>() {
            @Override
            public void success(CSCart cart) {
                output.cartCountReceived(cart.getItemCount());
            }

            @Override
            public void failure(String error) {
                CSLogger.getInstance().logError(error);
            }
        });
        serviceManager.enqueue(service.getLiveSale(), new CSServiceManager.Listener<CSLiveSale>() {
            @Override
            public void success(CSLiveSale liveSale) {
                output.liveSaleReceived(liveSale.live);
            }

            @Override
            public void failure(String error) {
                // A failed live-sale request is reported as "not live", while a failed cart
                // request is only logged and leaves the shown count as it was.
                output.liveSaleReceived(false);
            }
        });
    }
}
