/*
 * Assembles PremiumProductViewModel from eight dependencies: the billing session manager, the
 * billing manager, the premium repository, and five use cases for fetching products and details,
 * mapping subscription details, converting details to premium products and completing purchases.
 * The factory stores one provider per dependency, and get() resolves all of them and forwards the
 * results to newInstance, which calls the view model's constructor in the same argument order.
 * create() and the public constructor are two equivalent ways to build the factory, while
 * newInstance lets a caller that already holds the objects skip providers entirely.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager;
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.domain.MapSubscriptionProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain.ConvertProductDetailsToPremiumProductsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain.FetchPremiumProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain.FetchPremiumProductsUseCase;

public final class PremiumProductViewModel_Factory implements Factory<PremiumProductViewModel> {
  /**
   * Each field keeps a Provider rather than the object itself, so nothing is resolved until get()
   * runs, and every call of get() resolves all eight again.
   */
  private final Provider<BillingSessionManager> billingSessionManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<FetchPremiumProductsUseCase> fetchPremiumProductsUseCaseProvider;

  private final Provider<FetchPremiumProductDetailsUseCase> fetchPremiumProductDetailsUseCaseProvider;

  private final Provider<MapSubscriptionProductDetailsUseCase> mapSubscriptionProductDetailsUseCaseProvider;

  private final Provider<ConvertProductDetailsToPremiumProductsUseCase> convertProductDetailsToPremiumProductsUseCaseProvider;

  private final Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider;

  public PremiumProductViewModel_Factory(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<FetchPremiumProductsUseCase> fetchPremiumProductsUseCaseProvider,
      Provider<FetchPremiumProductDetailsUseCase> fetchPremiumProductDetailsUseCaseProvider,
      Provider<MapSubscriptionProductDetailsUseCase> mapSubscriptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToPremiumProductsUseCase> convertProductDetailsToPremiumProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    // The constructor only stores the providers and checks none of them for null, so a null
    // provider surfaces as a NullPointerException the first time get() calls it.
    this.billingSessionManagerProvider = billingSessionManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.fetchPremiumProductsUseCaseProvider = fetchPremiumProductsUseCaseProvider;
    this.fetchPremiumProductDetailsUseCaseProvider = fetchPremiumProductDetailsUseCaseProvider;
    this.mapSubscriptionProductDetailsUseCaseProvider = mapSubscriptionProductDetailsUseCaseProvider;
    this.convertProductDetailsToPremiumProductsUseCaseProvider = convertProductDetailsToPremiumProductsUseCaseProvider;
    this.completePurchasesUseCaseProvider = completePurchasesUseCaseProvider;
  }

  @Override
  public PremiumProductViewModel get() {
    // All eight providers are resolved left to right in the order the constructor declares them,
    // and a new PremiumProductViewModel is built on every call, so any reuse of one view model
    // instance has to happen outside this factory.
    return newInstance(billingSessionManagerProvider.get(), billingManagerProvider.get(), premiumRepositoryProvider.get(), fetchPremiumProductsUseCaseProvider.get(), fetchPremiumProductDetailsUseCaseProvider.get(), mapSubscriptionProductDetailsUseCaseProvider.get(), convertProductDetailsToPremiumProductsUseCaseProvider.get(), completePurchasesUseCaseProvider.get());
  }

  public static PremiumProductViewModel_Factory create(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<FetchPremiumProductsUseCase> fetchPremiumProductsUseCaseProvider,
      Provider<FetchPremiumProductDetailsUseCase> fetchPremiumProductDetailsUseCaseProvider,
      Provider<MapSubscriptionProductDetailsUseCase> mapSubscriptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToPremiumProductsUseCase> convertProductDetailsToPremiumProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    // Every provider parameter has a distinct type, so passing them in the wrong order fails to
    // compile rather than wiring a dependency into the wrong slot.
    return new PremiumProductViewModel_Factory(billingSessionManagerProvider, billingManagerProvider, premiumRepositoryProvider, fetchPremiumProductsUseCaseProvider, fetchPremiumProductDetailsUseCaseProvider, mapSubscriptionProductDetailsUseCaseProvider, convertProductDetailsToPremiumProductsUseCaseProvider, completePurchasesUseCaseProvider);
  }

  public static PremiumProductViewModel newInstance(
      BillingSessionManager billingSessionManager, BillingManager billingManager,
      PremiumRepository premiumRepository, FetchPremiumProductsUseCase fetchPremiumProductsUseCase,
      FetchPremiumProductDetailsUseCase fetchPremiumProductDetailsUseCase,
      MapSubscriptionProductDetailsUseCase mapSubscriptionProductDetailsUseCase,
      ConvertProductDetailsToPremiumProductsUseCase convertProductDetailsToPremiumProductsUseCase,
      CompletePurchasesUseCase completePurchasesUseCase) {
    // Adding or removing a view model constructor parameter needs a matching field, constructor
    // parameter, create() parameter, newInstance parameter and get() argument here, each kept at
    // the same position in its list.
    return new PremiumProductViewModel(billingSessionManager, billingManager, premiumRepository, fetchPremiumProductsUseCase, fetchPremiumProductDetailsUseCase, mapSubscriptionProductDetailsUseCase, convertProductDetailsToPremiumProductsUseCase, completePurchasesUseCase);
  }
}
