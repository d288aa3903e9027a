/*
 * Assigns the settings manager straight into LiveSaleActivity's package-visible field, so that
 * field cannot be private.
 */
package com.solrito.commentsoldkit.modules.livesale.views.activities;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class LiveSaleActivity_MembersInjector {
  public static void injectSettingsManager(LiveSaleActivity instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
