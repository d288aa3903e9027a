/*
 * Static setters that put the given service and service manager into RegisterInteractor's
 * package-visible fields, unchecked.
 */
package com.solrito.commentsoldkit.modules.register;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class RegisterInteractor_MembersInjector {
  public static void injectService(RegisterInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(RegisterInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
