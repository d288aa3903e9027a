/*
 * Factory that asks the module for the Gson converter factory on every get(). Its only input is
 * the module.
 */
package com.solrito.commentsoldkit.dagger;

import dagger.internal.Factory;

import retrofit2.Converter;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  /**
   * The constructor is private, so create is the entry point.
   */
  private NetworkModule_ProvideGsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return module.provideGsonConverterFactory();
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(module);
  }
}
