/*
 * Writes the given settings manager into ProductActivity's package-visible settingsManager field,
 * unchecked.
 */
package com.solrito.commentsoldkit.modules.product;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

public final class ProductActivity_MembersInjector {
  public static void injectSettingsManager(ProductActivity instance, CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
