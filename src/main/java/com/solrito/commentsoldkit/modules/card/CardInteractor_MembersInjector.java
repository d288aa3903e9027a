/*
 * Static setters that write each dependency into the interactor's package-private fields. The
 * component calls them during inject, before saveCard uses service and serviceManager.
 */
package com.solrito.commentsoldkit.modules.card;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class CardInteractor_MembersInjector {
  public static void injectService(CardInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CardInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSettingsManager(CardInteractor instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
