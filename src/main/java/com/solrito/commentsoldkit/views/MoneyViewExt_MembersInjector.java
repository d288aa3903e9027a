/*
 * Sets MoneyViewExt's settings manager by plain assignment into its package-private field.
 */
package com.solrito.commentsoldkit.views;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class MoneyViewExt_MembersInjector {
  public static void injectSettingsManager(MoneyViewExt instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
