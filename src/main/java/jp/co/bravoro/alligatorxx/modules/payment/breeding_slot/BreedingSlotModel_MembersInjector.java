/*
 * Dagger MembersInjector for BreedingSlotModel: it sets the package-private breedingSlotBilling
 * and paymentApiService fields, each from its own Provider.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class BreedingSlotModel_MembersInjector implements MembersInjector<BreedingSlotModel> {
  private final Provider<BreedingSlotBilling> breedingSlotBillingProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public BreedingSlotModel_MembersInjector(Provider<BreedingSlotBilling> breedingSlotBillingProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.breedingSlotBillingProvider = breedingSlotBillingProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  public static MembersInjector<BreedingSlotModel> create(
      Provider<BreedingSlotBilling> breedingSlotBillingProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new BreedingSlotModel_MembersInjector(breedingSlotBillingProvider, paymentApiServiceProvider);
  }

  @Override
  public void injectMembers(BreedingSlotModel instance) {
    // The billing field is set first, then the API service; each get() call may build a new
    // object, depending on the provider's scope.
    injectBreedingSlotBilling(instance, breedingSlotBillingProvider.get());
    injectPaymentApiService(instance, paymentApiServiceProvider.get());
  }

  /**
   * Sets the field directly, so it must share BreedingSlotModel's package.
   */
  public static void injectBreedingSlotBilling(BreedingSlotModel instance,
      BreedingSlotBilling breedingSlotBilling) {
    instance.breedingSlotBilling = breedingSlotBilling;
  }

  public static void injectPaymentApiService(BreedingSlotModel instance,
      PaymentApiService paymentApiService) {
    instance.paymentApiService = paymentApiService;
  }
}
