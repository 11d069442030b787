/*
 * Dagger factory that builds a GlobalResponseInterceptor by calling its constructor with an
 * AppStatus from a provider. A second route to this type,
 * NetworkModule_ProvideGlobalResponseInterceptorFactory, goes through a NetworkModule method
 * instead.
 */
package jp.co.bravoro.alligatorxx.modules.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class GlobalResponseInterceptor_Factory implements Factory<GlobalResponseInterceptor> {
  private final Provider<AppStatus> appStatusProvider;

  public GlobalResponseInterceptor_Factory(Provider<AppStatus> appStatusProvider) {
    this.appStatusProvider = appStatusProvider;
  }

  @Override
  public GlobalResponseInterceptor get() {
    // Resolves AppStatus on each call and passes it to newInstance.
    return newInstance(appStatusProvider.get());
  }

  public static GlobalResponseInterceptor_Factory create(Provider<AppStatus> appStatusProvider) {
    return new GlobalResponseInterceptor_Factory(appStatusProvider);
  }

  /**
   * Direct construction from an AppStatus the caller already holds.
   */
  public static GlobalResponseInterceptor newInstance(AppStatus appStatus) {
    return new GlobalResponseInterceptor(appStatus);
  }
}
