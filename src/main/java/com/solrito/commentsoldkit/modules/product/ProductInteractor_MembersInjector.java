/*
 * Static setters that put the given service and service manager into ProductInteractor's
 * package-visible fields, unchecked.
 */
package com.solrito.commentsoldkit.modules.product;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class ProductInteractor_MembersInjector {
  public static void injectService(ProductInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(ProductInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
