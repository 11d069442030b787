/*
 * Supplies FetchPremiumProductsUseCase objects that combine the premium API service and the
 * premium repository. Both come from providers stored at construction and are resolved on every
 * get(), then passed in that fixed order to newInstance, which builds a new use case.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.premium.api.PremiumApiService;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;

public final class FetchPremiumProductsUseCase_Factory implements Factory<FetchPremiumProductsUseCase> {
  private final Provider<PremiumApiService> premiumApiServiceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public FetchPremiumProductsUseCase_Factory(
      Provider<PremiumApiService> premiumApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.premiumApiServiceProvider = premiumApiServiceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public FetchPremiumProductsUseCase get() {
    // Java evaluates arguments left to right, so the API service provider is always asked before
    // the repository provider, and any work either provider does on resolution follows that order.
    return newInstance(premiumApiServiceProvider.get(), premiumRepositoryProvider.get());
  }

  public static FetchPremiumProductsUseCase_Factory create(
      Provider<PremiumApiService> premiumApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new FetchPremiumProductsUseCase_Factory(premiumApiServiceProvider, premiumRepositoryProvider);
  }

  public static FetchPremiumProductsUseCase newInstance(PremiumApiService premiumApiService,
      PremiumRepository premiumRepository) {
    return new FetchPremiumProductsUseCase(premiumApiService, premiumRepository);
  }
}
