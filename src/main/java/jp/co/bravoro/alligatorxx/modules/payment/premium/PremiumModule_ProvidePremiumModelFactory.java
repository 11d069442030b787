/*
 * Dagger factory for a PremiumModel that a PremiumModule method builds instead of the constructor.
 * get resolves the billing, repository and API-service providers and passes them, with the stored
 * module instance, to the static providePremiumModel, which calls the module and rejects a null
 * result. create and the constructor only store references, so no dependency is resolved until get
 * runs.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class PremiumModule_ProvidePremiumModelFactory implements Factory<PremiumModel> {
  private final PremiumModule module;

  private final Provider<PremiumBilling> premiumBillingProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public PremiumModule_ProvidePremiumModelFactory(PremiumModule module,
      Provider<PremiumBilling> premiumBillingProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.module = module;
    this.premiumBillingProvider = premiumBillingProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public PremiumModel get() {
    // Each call resolves all three providers again and invokes the module method anew, so this
    // factory caches nothing.
    return providePremiumModel(module, premiumBillingProvider.get(), premiumRepositoryProvider.get(), paymentApiServiceProvider.get());
  }

  public static PremiumModule_ProvidePremiumModelFactory create(PremiumModule module,
      Provider<PremiumBilling> premiumBillingProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new PremiumModule_ProvidePremiumModelFactory(module, premiumBillingProvider, premiumRepositoryProvider, paymentApiServiceProvider);
  }

  public static PremiumModel providePremiumModel(PremiumModule instance,
      PremiumBilling premiumBilling, PremiumRepository premiumRepository,
      PaymentApiService paymentApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumModel(premiumBilling, premiumRepository, paymentApiService));
  }
}
