/*
 * Fills the two @Inject fields of ShadowBilling, the payment API service and the Google Play
 * billing wrapper, from stored providers. injectMembers resolves the API service first and then
 * the billing wrapper, each through its own static setter, which callers can also use to assign a
 * single field.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class ShadowBilling_MembersInjector implements MembersInjector<ShadowBilling> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<GooglePlayBilling> googlePlayBillingProvider;

  public ShadowBilling_MembersInjector(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.googlePlayBillingProvider = googlePlayBillingProvider;
  }

  public static MembersInjector<ShadowBilling> create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    return new ShadowBilling_MembersInjector(paymentApiServiceProvider, googlePlayBillingProvider);
  }

  @Override
  public void injectMembers(ShadowBilling instance) {
    // Each call fetches new values from both providers, so a later injection replaces the earlier
    // references.
    injectPaymentApiService(instance, paymentApiServiceProvider.get());
    injectGooglePlayBilling(instance, googlePlayBillingProvider.get());
  }

  public static void injectPaymentApiService(ShadowBilling instance,
      PaymentApiService paymentApiService) {
    // Direct assignment requires both fields to be non-private and in this package, as
    // ShadowBilling declares them.
    instance.paymentApiService = paymentApiService;
  }

  public static void injectGooglePlayBilling(ShadowBilling instance,
      GooglePlayBilling googlePlayBilling) {
    instance.googlePlayBilling = googlePlayBilling;
  }
}
