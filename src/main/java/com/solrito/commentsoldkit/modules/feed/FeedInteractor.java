/*
 * Picks the products request by feed type and passes the reply straight to the caller's listener.
 */
package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.utils.CSFeedType;

import java.util.List;

import javax.inject.Inject;

public class FeedInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    FeedInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
    }

    void loadProducts(CSFeedType feedType, CSServiceManager.Listener<List<CSProduct>> output) {
        // Only WAITLIST loads the waitlist; any other feed type, including null, loads the shop's
        // products.
        serviceManager.enqueue(feedType == CSFeedType.WAITLIST ? service.getWaitlist() : service.getProducts(), output);
    }
}
