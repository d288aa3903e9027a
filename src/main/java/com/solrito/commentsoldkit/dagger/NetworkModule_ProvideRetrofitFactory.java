/*
 * Factory that resolves the converter factory and the HTTP client, then asks the module to
 * assemble a Retrofit instance with the main-thread callback executor. get() repeats all of this
 * on each call.
 */
package com.solrito.commentsoldkit.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<Converter.Factory> converterFactoryProvider;
  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the converter before the client, following provideRetrofit's parameter order.
    return module.provideRetrofit(converterFactoryProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, converterFactoryProvider, clientProvider);
  }
}
