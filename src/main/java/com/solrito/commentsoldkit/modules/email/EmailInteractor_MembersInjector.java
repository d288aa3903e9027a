/*
 * Writes the service and service manager into an EmailInteractor's package-visible fields, one
 * static method per field, with no null check.
 */
package com.solrito.commentsoldkit.modules.email;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class EmailInteractor_MembersInjector {
  public static void injectService(EmailInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(EmailInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
