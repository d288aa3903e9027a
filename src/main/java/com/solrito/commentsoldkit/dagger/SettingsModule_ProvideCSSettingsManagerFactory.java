/*
 * Factory that resolves the Context and passes it to the module, which constructs a new
 * CSSettingsManager on each get(). The factory itself keeps no instance.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModule_ProvideCSSettingsManagerFactory implements Factory<CSSettingsManager> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so create is the only way in.
   */
  private SettingsModule_ProvideCSSettingsManagerFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CSSettingsManager get() {
    // The Context provider is resolved on every call before the manager is built.
    return module.provideCSSettingsManager(contextProvider.get());
  }

  public static SettingsModule_ProvideCSSettingsManagerFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideCSSettingsManagerFactory(module, contextProvider);
  }
}
