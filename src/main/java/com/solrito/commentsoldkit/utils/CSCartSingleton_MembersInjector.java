/*
 * Sets CSCartSingleton's two injected fields, one static method each; the order does not matter
 * and null is stored as given.
 */
package com.solrito.commentsoldkit.utils;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class CSCartSingleton_MembersInjector {
  public static void injectService(CSCartSingleton instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CSCartSingleton instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
