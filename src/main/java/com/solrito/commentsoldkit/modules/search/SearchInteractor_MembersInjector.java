/*
 * Sets SearchInteractor's two injected fields, one static method per field. Each method is a plain
 * assignment, so they can run in either order or alone, and a null argument is stored as it is.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

public final class SearchInteractor_MembersInjector {
  public static void injectService(SearchInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(SearchInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
