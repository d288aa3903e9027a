/*
 * Fills the three injected fields of a LandingInteractor by plain assignment, one static method
 * per field, with no null check; the fields are package-visible so this class can write them.
 */
package com.solrito.commentsoldkit.modules.landing;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class LandingInteractor_MembersInjector {
  public static void injectService(LandingInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(LandingInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSettingsManager(LandingInteractor instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
