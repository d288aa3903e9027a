/*
 * Requests the orders and hands the reply, a list of orders, straight to the caller's listener.
 */
package com.solrito.commentsoldkit.modules.history;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSOrder;

import java.util.List;

import javax.inject.Inject;

public class OrderHistoryInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    OrderHistoryInteractor(CSApplication application) {
        // Must run before loadOrders, which uses both injected fields.
        application.getCSAppComponent().inject(this);
    }

    void loadOrders(CSServiceManager.Listener<List<CSOrder>> output) {
        serviceManager.enqueue(service.getOrders(), output);
    }
}
