/*
 * Writes the given settings manager into ProfileFragment's package-visible settingsManager field,
 * unchecked.
 */
package com.solrito.commentsoldkit.modules.profile;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class ProfileFragment_MembersInjector {
  public static void injectSettingsManager(ProfileFragment instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
