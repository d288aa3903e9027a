/*
 * Factory that takes a Retrofit instance from its provider and hands it to the module, which
 * yields a CSService. get() repeats this on every call, and nothing is cached here.
 */
package com.solrito.commentsoldkit.dagger;

import com.solrito.commentsoldkit.api.CSService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCSServiceFactory implements Factory<CSService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideCSServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CSService get() {
    // The Retrofit provider is resolved first, so that dependency exists before the service is
    // created.
    return module.provideCSService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCSServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCSServiceFactory(module, retrofitProvider);
  }
}
