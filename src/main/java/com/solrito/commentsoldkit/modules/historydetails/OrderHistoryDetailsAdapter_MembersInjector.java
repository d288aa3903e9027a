/*
 * Writes a settings manager into an OrderHistoryDetailsAdapter's package-visible field, with no
 * null check.
 */
package com.solrito.commentsoldkit.modules.historydetails;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class OrderHistoryDetailsAdapter_MembersInjector {
  public static void injectSettingsManager(OrderHistoryDetailsAdapter instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
