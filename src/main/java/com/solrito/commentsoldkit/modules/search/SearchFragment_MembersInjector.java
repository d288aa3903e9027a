/*
 * Stores a given settings manager straight into a SearchFragment's package-private field, with no
 * checks, so that field must not become private.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class SearchFragment_MembersInjector {
  public static void injectSettingsManager(SearchFragment instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
