/*
 * Supplies FetchPremiumProductDetailsUseCase objects built around a BillingManager obtained from a
 * provider held since construction; each get() resolves the manager and constructs a new use case
 * through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;

public final class FetchPremiumProductDetailsUseCase_Factory implements Factory<FetchPremiumProductDetailsUseCase> {
  private final Provider<BillingManager> billingManagerProvider;

  public FetchPremiumProductDetailsUseCase_Factory(Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public FetchPremiumProductDetailsUseCase get() {
    return newInstance(billingManagerProvider.get());
  }

  public static FetchPremiumProductDetailsUseCase_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new FetchPremiumProductDetailsUseCase_Factory(billingManagerProvider);
  }

  public static FetchPremiumProductDetailsUseCase newInstance(BillingManager billingManager) {
    // newInstance is static, so a caller that already holds a BillingManager can build the use
    // case without a provider or a factory object.
    return new FetchPremiumProductDetailsUseCase(billingManager);
  }
}
