/*
 * Dagger factory that builds PremiumModel instances from three providers: billing, repository and
 * payment API service. Each get call pulls one value from each provider and passes them to the
 * constructor through newInstance, which callers can also use directly with dependencies they
 * already hold. create and the constructor only store the providers and resolve nothing.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class PremiumModel_Factory implements Factory<PremiumModel> {
  private final Provider<PremiumBilling> premiumBillingProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public PremiumModel_Factory(Provider<PremiumBilling> premiumBillingProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.premiumBillingProvider = premiumBillingProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public PremiumModel get() {
    // The providers are queried in constructor argument order, and each get repeats the queries,
    // so whether the parts are shared depends on the providers supplied.
    return newInstance(premiumBillingProvider.get(), premiumRepositoryProvider.get(), paymentApiServiceProvider.get());
  }

  public static PremiumModel_Factory create(Provider<PremiumBilling> premiumBillingProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new PremiumModel_Factory(premiumBillingProvider, premiumRepositoryProvider, paymentApiServiceProvider);
  }

  public static PremiumModel newInstance(PremiumBilling premiumBilling,
      PremiumRepository premiumRepository, PaymentApiService paymentApiService) {
    return new PremiumModel(premiumBilling, premiumRepository, paymentApiService);
  }
}
