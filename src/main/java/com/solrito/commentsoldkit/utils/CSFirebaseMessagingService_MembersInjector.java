/*
 * Sets CSFirebaseMessagingService's service and service manager, one static assignment per field,
 * with no checks and in any order.
 */
package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class CSFirebaseMessagingService_MembersInjector {
  public static void injectService(CSFirebaseMessagingService instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CSFirebaseMessagingService instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
