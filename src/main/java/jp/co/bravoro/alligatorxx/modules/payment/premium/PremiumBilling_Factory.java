/*
 * Dagger factory that builds PremiumBilling through its constructor from three providers: the
 * premium repository, the payment API service and Google Play billing. The providers are stored at
 * construction and resolved only in get, so the factory can be wired before any of those objects
 * exist.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class PremiumBilling_Factory implements Factory<PremiumBilling> {
  /**
   * Provider fields are used in place of the objects themselves, so each dependency is looked up
   * only when a PremiumBilling is made.
   */
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<GooglePlayBilling> googlePlayBillingProvider;

  public PremiumBilling_Factory(Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.googlePlayBillingProvider = googlePlayBillingProvider;
  }

  @Override
  public PremiumBilling get() {
    // Resolves the repository, then the service, then the Play billing, and passes them in that
    // order; every call makes a new PremiumBilling unless the component scopes it.
    return newInstance(premiumRepositoryProvider.get(), paymentApiServiceProvider.get(), googlePlayBillingProvider.get());
  }

  /**
   * Called once by the component to link the binding; nothing is resolved at this point.
   */
  public static PremiumBilling_Factory create(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    return new PremiumBilling_Factory(premiumRepositoryProvider, paymentApiServiceProvider, googlePlayBillingProvider);
  }

  /**
   * Lets a component that already holds the three objects build PremiumBilling directly, without a
   * factory instance.
   */
  public static PremiumBilling newInstance(PremiumRepository premiumRepository,
      PaymentApiService paymentApiService, GooglePlayBilling googlePlayBilling) {
    return new PremiumBilling(premiumRepository, paymentApiService, googlePlayBilling);
  }
}
