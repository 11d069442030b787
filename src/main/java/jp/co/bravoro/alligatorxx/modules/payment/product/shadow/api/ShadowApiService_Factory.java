/*
 * Supplies ShadowApiService objects to Dagger, building each one around a ShadowApi taken from the
 * stored provider.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadowApiService_Factory implements Factory<ShadowApiService> {
  private final Provider<ShadowApi> apiProvider;

  public ShadowApiService_Factory(Provider<ShadowApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShadowApiService get() {
    // The provider is asked on every call, and newInstance always constructs a fresh service, so
    // two get() calls give two separate services.
    return newInstance(apiProvider.get());
  }

  public static ShadowApiService_Factory create(Provider<ShadowApi> apiProvider) {
    return new ShadowApiService_Factory(apiProvider);
  }

  public static ShadowApiService newInstance(ShadowApi api) {
    return new ShadowApiService(api);
  }
}
