/*
 * Stores a given settings manager into a WaitlistAuthAdapter's package-private field by plain
 * assignment.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class WaitlistAuthAdapter_MembersInjector {
  public static void injectSettingsManager(WaitlistAuthAdapter instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
