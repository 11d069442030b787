/*
 * Assigns the model's two package-private dependencies, the billing helper and the payment API
 * service, from their Providers. injectMembers calls get() on each provider in turn, billing
 * first, and passes the results to the static inject methods, which write the fields directly.
 * create is a factory with the same effect as the constructor. The static methods can also be
 * called with ready-made instances to set one field without touching the other.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class PopularTicketModel_MembersInjector implements MembersInjector<PopularTicketModel> {
  private final Provider<PopularTicketBilling> popularTicketBillingProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public PopularTicketModel_MembersInjector(
      Provider<PopularTicketBilling> popularTicketBillingProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.popularTicketBillingProvider = popularTicketBillingProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  public static MembersInjector<PopularTicketModel> create(
      Provider<PopularTicketBilling> popularTicketBillingProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new PopularTicketModel_MembersInjector(popularTicketBillingProvider, paymentApiServiceProvider);
  }

  @Override
  public void injectMembers(PopularTicketModel instance) {
    // Each get() may return a new or a shared instance depending on the provider's scope.
    injectPopularTicketBilling(instance, popularTicketBillingProvider.get());
    injectPaymentApiService(instance, paymentApiServiceProvider.get());
  }

  public static void injectPopularTicketBilling(PopularTicketModel instance,
      PopularTicketBilling popularTicketBilling) {
    instance.popularTicketBilling = popularTicketBilling;
  }

  public static void injectPaymentApiService(PopularTicketModel instance,
      PaymentApiService paymentApiService) {
    instance.paymentApiService = paymentApiService;
  }
}
