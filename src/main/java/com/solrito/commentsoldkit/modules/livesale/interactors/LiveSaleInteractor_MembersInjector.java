/*
 * Writes the service and service manager into a LiveSaleInteractor's package-visible fields, one
 * static method per field, with no null check.
 */
package com.solrito.commentsoldkit.modules.livesale.interactors;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class LiveSaleInteractor_MembersInjector {
  public static void injectService(LiveSaleInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(LiveSaleInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
