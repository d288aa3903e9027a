/*
 * Factory that resolves the settings manager and passes it to the module. The module builds an
 * OkHttp client whose interceptor keeps that manager in order to read the token. Each get() yields
 * a fresh client, and nothing is cached here.
 */
package com.solrito.commentsoldkit.dagger;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<CSSettingsManager> settingsManagerProvider;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<CSSettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The settings manager is resolved before the module is called, because the interceptor
    // captures it.
    return module.provideOkHttpClient(settingsManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<CSSettingsManager> settingsManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, settingsManagerProvider);
  }
}
