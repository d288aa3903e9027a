/*
 * Writes a settings manager straight into a CheckoutAdapter's field, so that field must stay
 * reachable from this package.
 */
package com.solrito.commentsoldkit.modules.checkout;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class CheckoutAdapter_MembersInjector {
  public static void injectSettingsManager(CheckoutAdapter instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
