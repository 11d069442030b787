/*
 * Builds a ShadowApiService from a ShadowApi. get() resolves the provider each time and
 * newInstance calls the constructor, so every get() yields a new service. create() only stores the
 * provider.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadowApiService_Factory implements Factory<ShadowApiService> {
  private final Provider<ShadowApi> shadowApiProvider;

  public ShadowApiService_Factory(Provider<ShadowApi> shadowApiProvider) {
    this.shadowApiProvider = shadowApiProvider;
  }

  @Override
  public ShadowApiService get() {
    return newInstance(shadowApiProvider.get());
  }

  public static ShadowApiService_Factory create(Provider<ShadowApi> shadowApiProvider) {
    return new ShadowApiService_Factory(shadowApiProvider);
  }

  public static ShadowApiService newInstance(ShadowApi shadowApi) {
    return new ShadowApiService(shadowApi);
  }
}
