/*
 * Writes the given settings manager into ProfileAdapter's package-visible settingsManager field,
 * unchecked.
 */
package com.solrito.commentsoldkit.modules.profile;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class ProfileAdapter_MembersInjector {
  public static void injectSettingsManager(ProfileAdapter instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
