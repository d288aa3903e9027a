/*
 * Writes the settings manager into VariantsFragment's package-visible field when that fragment's
 * dependencies are injected.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class VariantsFragment_MembersInjector {
  public static void injectSettingsManager(VariantsFragment instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
