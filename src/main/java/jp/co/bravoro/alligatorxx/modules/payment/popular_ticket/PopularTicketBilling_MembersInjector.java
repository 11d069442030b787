/*
 * Sets the two injected fields of PopularTicketBilling, the payment API service and the Google
 * Play billing wrapper, each taken from its own Provider. injectMembers first assigns the API
 * service and then the billing wrapper.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PopularTicketBilling_MembersInjector implements MembersInjector<PopularTicketBilling> {
  // Supplies the server API service used for catalog loading and purchase acceptance.
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  // Supplies the Play billing wrapper whose listener the billing constructor registers once
  // injection is done.
  private final Provider<GooglePlayBilling> googlePlayBillingProvider;

  public PopularTicketBilling_MembersInjector(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.googlePlayBillingProvider = googlePlayBillingProvider;
  }

  // Factory equivalent to the constructor, taking both providers in the same order.
  public static MembersInjector<PopularTicketBilling> create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    return new PopularTicketBilling_MembersInjector(paymentApiServiceProvider, googlePlayBillingProvider);
  }

  @Override
  public void injectMembers(PopularTicketBilling instance) {
    // Each call obtains fresh values from the providers, so sharing depends on how they are bound.
    injectPaymentApiService(instance, paymentApiServiceProvider.get());
    injectGooglePlayBilling(instance, googlePlayBillingProvider.get());
  }

  // Assigns the package-visible field directly; the annotation records the target field's full
  // name.
  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling.paymentApiService")
  public static void injectPaymentApiService(PopularTicketBilling instance,
      PaymentApiService paymentApiService) {
    instance.paymentApiService = paymentApiService;
  }

  // The same pattern for the billing wrapper field, which the billing constructor uses right after
  // injection.
  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling.googlePlayBilling")
  public static void injectGooglePlayBilling(PopularTicketBilling instance,
      GooglePlayBilling googlePlayBilling) {
    instance.googlePlayBilling = googlePlayBilling;
  }
}
