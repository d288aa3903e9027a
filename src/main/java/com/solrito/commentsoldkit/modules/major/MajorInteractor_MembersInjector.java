/*
 * Static setters that store each dependency in MajorInteractor's package-visible fields. Each one
 * assigns the reference it is given, unchecked, so refresh later uses whatever was passed here.
 */
package com.solrito.commentsoldkit.modules.major;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class MajorInteractor_MembersInjector {
  public static void injectService(MajorInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(MajorInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSettingsManager(MajorInteractor instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
