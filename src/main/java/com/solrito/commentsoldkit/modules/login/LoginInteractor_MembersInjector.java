/*
 * Writes the service and the service manager into LoginInteractor's package-visible fields. The
 * two calls are independent, and both must run before the interactor sends a request.
 */
package com.solrito.commentsoldkit.modules.login;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class LoginInteractor_MembersInjector {
  public static void injectService(LoginInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(LoginInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
