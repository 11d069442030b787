/*
 * Fills the paymentApiService and googlePlayBilling fields of an existing PremiumBilling from two
 * providers held since construction. Each injectMembers call takes one value from each provider
 * and passes it to the static setters. Other code can also call those setters directly with values
 * it already holds.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class PremiumBilling_MembersInjector implements MembersInjector<PremiumBilling> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<GooglePlayBilling> googlePlayBillingProvider;

  public PremiumBilling_MembersInjector(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.googlePlayBillingProvider = googlePlayBillingProvider;
  }

  public static MembersInjector<PremiumBilling> create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    return new PremiumBilling_MembersInjector(paymentApiServiceProvider, googlePlayBillingProvider);
  }

  @Override
  public void injectMembers(PremiumBilling instance) {
    // The payment service is set before billing. Whether each get() returns a new or a shared
    // object depends on how the provider is bound.
    injectPaymentApiService(instance, paymentApiServiceProvider.get());
    injectGooglePlayBilling(instance, googlePlayBillingProvider.get());
  }

  /**
   * Writes straight to the field, so that field cannot be private in PremiumBilling.
   */
  public static void injectPaymentApiService(PremiumBilling instance,
      PaymentApiService paymentApiService) {
    instance.paymentApiService = paymentApiService;
  }

  public static void injectGooglePlayBilling(PremiumBilling instance,
      GooglePlayBilling googlePlayBilling) {
    instance.googlePlayBilling = googlePlayBilling;
  }
}
