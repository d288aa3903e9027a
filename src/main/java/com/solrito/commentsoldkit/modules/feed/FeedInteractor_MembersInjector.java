/*
 * Writes the service and service manager into a FeedInteractor's package-visible fields, one
 * static method per field, with no null check.
 */
package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class FeedInteractor_MembersInjector {
  public static void injectService(FeedInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(FeedInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
