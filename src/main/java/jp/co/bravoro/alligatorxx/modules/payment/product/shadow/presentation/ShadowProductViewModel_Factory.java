/*
 * Supplies ShadowProductViewModel objects, each holding billing session and billing managers, the
 * shadow repository, and five use cases for fetching, mapping, converting products and completing
 * purchases. create() only stores the eight providers. Each get() asks every provider for an
 * instance and passes all eight results to newInstance, which calls the view model constructor.
 * Because the dependencies are resolved inside get() rather than in the constructor, no dependency
 * is created until a view model is actually requested.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager;
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.domain.MapSubscriptionProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain.ConvertProductDetailsToShadowProductsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain.FetchShadowProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain.FetchShadowProductsUseCase;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository;

public final class ShadowProductViewModel_Factory implements Factory<ShadowProductViewModel> {
  /**
   * Each field holds a provider, not an instance, so the objects behind it are obtained lazily on
   * every get() call.
   */
  private final Provider<BillingSessionManager> billingSessionManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<ShadowRepository> shadowRepositoryProvider;

  private final Provider<FetchShadowProductsUseCase> fetchShadowProductsUseCaseProvider;

  private final Provider<FetchShadowProductDetailsUseCase> fetchShadowProductDetailsUseCaseProvider;

  private final Provider<MapSubscriptionProductDetailsUseCase> mapSubscriptionProductDetailsUseCaseProvider;

  private final Provider<ConvertProductDetailsToShadowProductsUseCase> convertProductDetailsToShadowProductsUseCaseProvider;

  private final Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider;

  /**
   * The constructor only stores the providers and performs no lookups, so building the factory
   * cannot fail because of a dependency that cannot yet be created.
   */
  public ShadowProductViewModel_Factory(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<ShadowRepository> shadowRepositoryProvider,
      Provider<FetchShadowProductsUseCase> fetchShadowProductsUseCaseProvider,
      Provider<FetchShadowProductDetailsUseCase> fetchShadowProductDetailsUseCaseProvider,
      Provider<MapSubscriptionProductDetailsUseCase> mapSubscriptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToShadowProductsUseCase> convertProductDetailsToShadowProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    this.billingSessionManagerProvider = billingSessionManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.shadowRepositoryProvider = shadowRepositoryProvider;
    this.fetchShadowProductsUseCaseProvider = fetchShadowProductsUseCaseProvider;
    this.fetchShadowProductDetailsUseCaseProvider = fetchShadowProductDetailsUseCaseProvider;
    this.mapSubscriptionProductDetailsUseCaseProvider = mapSubscriptionProductDetailsUseCaseProvider;
    this.convertProductDetailsToShadowProductsUseCaseProvider = convertProductDetailsToShadowProductsUseCaseProvider;
    this.completePurchasesUseCaseProvider = completePurchasesUseCaseProvider;
  }

  @Override
  public ShadowProductViewModel get() {
    // All eight providers are called each time, from left to right in declaration order. Two calls
    // therefore produce two view models; whether they share, say, a BillingManager depends solely
    // on how that provider is scoped.
    return newInstance(billingSessionManagerProvider.get(), billingManagerProvider.get(), shadowRepositoryProvider.get(), fetchShadowProductsUseCaseProvider.get(), fetchShadowProductDetailsUseCaseProvider.get(), mapSubscriptionProductDetailsUseCaseProvider.get(), convertProductDetailsToShadowProductsUseCaseProvider.get(), completePurchasesUseCaseProvider.get());
  }

  /**
   * create() is equivalent to the constructor; the argument order must match the field order, and
   * since every parameter has a distinct type, a swapped pair fails to compile.
   */
  public static ShadowProductViewModel_Factory create(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<ShadowRepository> shadowRepositoryProvider,
      Provider<FetchShadowProductsUseCase> fetchShadowProductsUseCaseProvider,
      Provider<FetchShadowProductDetailsUseCase> fetchShadowProductDetailsUseCaseProvider,
      Provider<MapSubscriptionProductDetailsUseCase> mapSubscriptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToShadowProductsUseCase> convertProductDetailsToShadowProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    return new ShadowProductViewModel_Factory(billingSessionManagerProvider, billingManagerProvider, shadowRepositoryProvider, fetchShadowProductsUseCaseProvider, fetchShadowProductDetailsUseCaseProvider, mapSubscriptionProductDetailsUseCaseProvider, convertProductDetailsToShadowProductsUseCaseProvider, completePurchasesUseCaseProvider);
  }

  /**
   * Tests or callers that already hold the eight objects can use this to build a view model
   * without any providers; the arguments are passed through to the constructor in the same order.
   */
  public static ShadowProductViewModel newInstance(BillingSessionManager billingSessionManager,
      BillingManager billingManager, ShadowRepository shadowRepository,
      FetchShadowProductsUseCase fetchShadowProductsUseCase,
      FetchShadowProductDetailsUseCase fetchShadowProductDetailsUseCase,
      MapSubscriptionProductDetailsUseCase mapSubscriptionProductDetailsUseCase,
      ConvertProductDetailsToShadowProductsUseCase convertProductDetailsToShadowProductsUseCase,
      CompletePurchasesUseCase completePurchasesUseCase) {
    return new ShadowProductViewModel(billingSessionManager, billingManager, shadowRepository, fetchShadowProductsUseCase, fetchShadowProductDetailsUseCase, mapSubscriptionProductDetailsUseCase, convertProductDetailsToShadowProductsUseCase, completePurchasesUseCase);
  }
}
