/*
 * Writes the service and service manager into an OrderHistoryInteractor's package-visible fields,
 * one static method per field, with no null check.
 */
package com.solrito.commentsoldkit.modules.history;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class OrderHistoryInteractor_MembersInjector {
  public static void injectService(OrderHistoryInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(OrderHistoryInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
