/*
 * Sets `CheckoutFragment`'s `settingsManager` field for Dagger, taking the value from the provider
 * each time `injectMembers` runs. The static `injectSettingsManager` assigns a given instance
 * directly, and `injectMembers` uses it.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<CSSettingsManager> settingsManagerProvider;

  public CheckoutFragment_MembersInjector(Provider<CSSettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<CheckoutFragment> create(
      Provider<CSSettingsManager> settingsManagerProvider) {
    return new CheckoutFragment_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Whether each call gets a new manager or a shared one depends on the provider's scope.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(CheckoutFragment instance,
      CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
