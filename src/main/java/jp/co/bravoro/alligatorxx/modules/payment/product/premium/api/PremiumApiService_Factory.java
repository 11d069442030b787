/*
 * Supplies PremiumApiService objects to the dependency graph, taking the PremiumApi from a
 * provider held since construction.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumApiService_Factory implements Factory<PremiumApiService> {
  private final Provider<PremiumApi> apiProvider;

  public PremiumApiService_Factory(Provider<PremiumApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PremiumApiService get() {
    // The provider is asked again on each call, and newInstance always constructs a fresh service,
    // so two calls never return the same PremiumApiService object.
    return newInstance(apiProvider.get());
  }

  public static PremiumApiService_Factory create(Provider<PremiumApi> apiProvider) {
    return new PremiumApiService_Factory(apiProvider);
  }

  public static PremiumApiService newInstance(PremiumApi api) {
    return new PremiumApiService(api);
  }
}
