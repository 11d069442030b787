/*
 * Supplies FetchShadowProductDetailsUseCase objects, each built around a BillingManager drawn from
 * the stored provider.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;

public final class FetchShadowProductDetailsUseCase_Factory implements Factory<FetchShadowProductDetailsUseCase> {
  private final Provider<BillingManager> billingManagerProvider;

  public FetchShadowProductDetailsUseCase_Factory(Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public FetchShadowProductDetailsUseCase get() {
    // The BillingManager is looked up on each call, so the use case sees whatever instance the
    // provider returns at that moment, which may be shared if that provider is scoped.
    return newInstance(billingManagerProvider.get());
  }

  public static FetchShadowProductDetailsUseCase_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new FetchShadowProductDetailsUseCase_Factory(billingManagerProvider);
  }

  /**
   * Callers that already hold a BillingManager can use this directly, bypassing the provider.
   */
  public static FetchShadowProductDetailsUseCase newInstance(BillingManager billingManager) {
    return new FetchShadowProductDetailsUseCase(billingManager);
  }
}
