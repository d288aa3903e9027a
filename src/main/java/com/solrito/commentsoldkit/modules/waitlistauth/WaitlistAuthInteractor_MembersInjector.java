/*
 * Sets WaitlistAuthInteractor's service and service manager, one static method per field, each a
 * plain assignment with no checks.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class WaitlistAuthInteractor_MembersInjector {
  public static void injectService(WaitlistAuthInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(WaitlistAuthInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
