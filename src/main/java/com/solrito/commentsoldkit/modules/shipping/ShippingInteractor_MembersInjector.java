/*
 * Sets ShippingInteractor's service and service manager, one static assignment per field, with no
 * checks and in no required order.
 */
package com.solrito.commentsoldkit.modules.shipping;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class ShippingInteractor_MembersInjector {
  public static void injectService(ShippingInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(ShippingInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
