/*
 * Factory that combines a CSService and a Context from their providers into a CSServiceManager
 * through the module. Nothing is cached, so each get() resolves both providers and calls the
 * module again.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideCSServiceManagerFactory implements Factory<CSServiceManager> {
  private final NetworkModule module;
  private final Provider<CSService> serviceProvider;
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideCSServiceManagerFactory(NetworkModule module, Provider<CSService> serviceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CSServiceManager get() {
    // Resolves the service provider before the context provider, following the argument order.
    return module.provideCSServiceManager(serviceProvider.get(), contextProvider.get());
  }

  /**
   * This is the only way to obtain an instance, because the constructor is private.
   */
  public static NetworkModule_ProvideCSServiceManagerFactory create(NetworkModule module, Provider<CSService> serviceProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCSServiceManagerFactory(module, serviceProvider, contextProvider);
  }
}
