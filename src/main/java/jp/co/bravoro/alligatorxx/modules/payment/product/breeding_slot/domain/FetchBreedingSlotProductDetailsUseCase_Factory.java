/*
 * Builds FetchBreedingSlotProductDetailsUseCase objects from a BillingManager: get resolves the
 * manager from its provider and forwards it to newInstance, which runs the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;

public final class FetchBreedingSlotProductDetailsUseCase_Factory implements Factory<FetchBreedingSlotProductDetailsUseCase> {
  private final Provider<BillingManager> billingManagerProvider;

  public FetchBreedingSlotProductDetailsUseCase_Factory(
      Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public FetchBreedingSlotProductDetailsUseCase get() {
    // The provider is read anew on each call, and a new use case is built every time.
    return newInstance(billingManagerProvider.get());
  }

  public static FetchBreedingSlotProductDetailsUseCase_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new FetchBreedingSlotProductDetailsUseCase_Factory(billingManagerProvider);
  }

  /**
   * Callers that already hold a BillingManager can build the use case directly, without a
   * provider.
   */
  public static FetchBreedingSlotProductDetailsUseCase newInstance(BillingManager billingManager) {
    return new FetchBreedingSlotProductDetailsUseCase(billingManager);
  }
}
