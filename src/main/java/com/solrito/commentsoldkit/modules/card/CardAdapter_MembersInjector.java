/*
 * A static setter that writes the settings manager straight into the adapter's field. A null is
 * stored as is.
 */
package com.solrito.commentsoldkit.modules.card;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class CardAdapter_MembersInjector {
  public static void injectSettingsManager(CardAdapter instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
