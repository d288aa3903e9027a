/*
 * Static setters that put the given service and service manager into PasswordInteractor's
 * package-visible fields, unchecked.
 */
package com.solrito.commentsoldkit.modules.password;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class PasswordInteractor_MembersInjector {
  public static void injectService(PasswordInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(PasswordInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
