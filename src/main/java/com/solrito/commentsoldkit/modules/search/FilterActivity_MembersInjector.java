/*
 * Writes the given settings manager into FilterActivity's package-visible settingsManager field,
 * unchecked.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class FilterActivity_MembersInjector {
  public static void injectSettingsManager(FilterActivity instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
