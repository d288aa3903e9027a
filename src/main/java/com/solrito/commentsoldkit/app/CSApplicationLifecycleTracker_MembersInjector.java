/*
 * Static setters that write each dependency straight into the tracker's fields. The fields stay
 * unset until something calls them.
 */
package com.solrito.commentsoldkit.app;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class CSApplicationLifecycleTracker_MembersInjector {
  /**
   * Plain assignment, so a null argument is stored as is and a later call replaces the earlier
   * value.
   */
  public static void injectSettingsManager(CSApplicationLifecycleTracker instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectService(CSApplicationLifecycleTracker instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CSApplicationLifecycleTracker instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
