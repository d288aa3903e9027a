/*
 * Fills the three injected fields of a CheckoutInteractor by plain assignment, one static method
 * per field, with no null check; the fields are package-visible so this class can write them.
 */
package com.solrito.commentsoldkit.modules.checkout;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class CheckoutInteractor_MembersInjector {
  public static void injectService(CheckoutInteractor instance, CSService service) {
    instance.service = service;
  }

  public static void injectServiceManager(CheckoutInteractor instance, CSServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSettingsManager(CheckoutInteractor instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
