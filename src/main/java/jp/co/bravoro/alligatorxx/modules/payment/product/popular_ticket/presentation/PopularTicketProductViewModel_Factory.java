/*
 * Assembles PopularTicketProductViewModel from ten collaborators: a BillingSessionManager, a
 * BillingManager, the PopularTicketRepository and seven use cases. Each dependency is held as a
 * Provider and resolved only when get() runs. Building the factory is therefore cheap, and each
 * view model gets the instances its providers return at that moment. The constructor and create()
 * take the providers, while newInstance() takes resolved objects. All three parameter lists keep
 * one fixed order, which matches the view model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager;
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.domain.MapConsumptionProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.ConvertProductDetailsToPopularTicketProductsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.FetchPopularTicketProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.FetchPopularTicketProductsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.SetSettingEnableUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.UseTicketUseCase;

public final class PopularTicketProductViewModel_Factory implements Factory<PopularTicketProductViewModel> {
  /**
   * The provider fields map one to one, in the same order, to the view model's constructor
   * parameters. Adding a dependency means adding a field, a constructor parameter, and an argument
   * in get(), create() and newInstance().
   */
  private final Provider<BillingSessionManager> billingSessionManagerProvider;

  /**
   * The view model takes a BillingManager directly, and FetchPopularTicketProductDetailsUseCase
   * takes one through its own factory. Whether these are the same object depends on the provider's
   * scope.
   */
  private final Provider<BillingManager> billingManagerProvider;

  /**
   * FetchPopularTicketProductsUseCase also takes a PopularTicketRepository, so the view model and
   * that use case share one repository only if its provider is scoped.
   */
  private final Provider<PopularTicketRepository> popularTicketRepositoryProvider;

  private final Provider<FetchPopularTicketProductsUseCase> fetchPopularTicketProductsUseCaseProvider;

  private final Provider<FetchPopularTicketProductDetailsUseCase> fetchPopularTicketProductDetailsUseCaseProvider;

  private final Provider<MapConsumptionProductDetailsUseCase> mapConsumptionProductDetailsUseCaseProvider;

  /**
   * This use case needs no inputs of its own, as the no-argument newInstance in its factory shows.
   */
  private final Provider<ConvertProductDetailsToPopularTicketProductsUseCase> convertProductDetailsToPopularTicketProductsUseCaseProvider;

  private final Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider;

  private final Provider<SetSettingEnableUseCase> setSettingEnableUseCaseProvider;

  /**
   * UseTicketUseCase and FetchPopularTicketProductsUseCase both rest on PopularTicketApiService.
   */
  private final Provider<UseTicketUseCase> useTicketUseCaseProvider;

  /**
   * Stores the ten providers without calling them; nothing is resolved until get().
   */
  public PopularTicketProductViewModel_Factory(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PopularTicketRepository> popularTicketRepositoryProvider,
      Provider<FetchPopularTicketProductsUseCase> fetchPopularTicketProductsUseCaseProvider,
      Provider<FetchPopularTicketProductDetailsUseCase> fetchPopularTicketProductDetailsUseCaseProvider,
      Provider<MapConsumptionProductDetailsUseCase> mapConsumptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToPopularTicketProductsUseCase> convertProductDetailsToPopularTicketProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider,
      Provider<SetSettingEnableUseCase> setSettingEnableUseCaseProvider,
      Provider<UseTicketUseCase> useTicketUseCaseProvider) {
    this.billingSessionManagerProvider = billingSessionManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.popularTicketRepositoryProvider = popularTicketRepositoryProvider;
    this.fetchPopularTicketProductsUseCaseProvider = fetchPopularTicketProductsUseCaseProvider;
    this.fetchPopularTicketProductDetailsUseCaseProvider = fetchPopularTicketProductDetailsUseCaseProvider;
    this.mapConsumptionProductDetailsUseCaseProvider = mapConsumptionProductDetailsUseCaseProvider;
    this.convertProductDetailsToPopularTicketProductsUseCaseProvider = convertProductDetailsToPopularTicketProductsUseCaseProvider;
    this.completePurchasesUseCaseProvider = completePurchasesUseCaseProvider;
    this.setSettingEnableUseCaseProvider = setSettingEnableUseCaseProvider;
    this.useTicketUseCaseProvider = useTicketUseCaseProvider;
  }

  @Override
  public PopularTicketProductViewModel get() {
    // Resolves all ten providers left to right, each exactly once per call, then builds a new view
    // model. If any provider throws, no view model is created and the later providers are never
    // queried.
    return newInstance(billingSessionManagerProvider.get(), billingManagerProvider.get(), popularTicketRepositoryProvider.get(), fetchPopularTicketProductsUseCaseProvider.get(), fetchPopularTicketProductDetailsUseCaseProvider.get(), mapConsumptionProductDetailsUseCaseProvider.get(), convertProductDetailsToPopularTicketProductsUseCaseProvider.get(), completePurchasesUseCaseProvider.get(), setSettingEnableUseCaseProvider.get(), useTicketUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same parameters in the same order.
   */
  public static PopularTicketProductViewModel_Factory create(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PopularTicketRepository> popularTicketRepositoryProvider,
      Provider<FetchPopularTicketProductsUseCase> fetchPopularTicketProductsUseCaseProvider,
      Provider<FetchPopularTicketProductDetailsUseCase> fetchPopularTicketProductDetailsUseCaseProvider,
      Provider<MapConsumptionProductDetailsUseCase> mapConsumptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToPopularTicketProductsUseCase> convertProductDetailsToPopularTicketProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider,
      Provider<SetSettingEnableUseCase> setSettingEnableUseCaseProvider,
      Provider<UseTicketUseCase> useTicketUseCaseProvider) {
    return new PopularTicketProductViewModel_Factory(billingSessionManagerProvider, billingManagerProvider, popularTicketRepositoryProvider, fetchPopularTicketProductsUseCaseProvider, fetchPopularTicketProductDetailsUseCaseProvider, mapConsumptionProductDetailsUseCaseProvider, convertProductDetailsToPopularTicketProductsUseCaseProvider, completePurchasesUseCaseProvider, setSettingEnableUseCaseProvider, useTicketUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved objects, with no provider lookups. Each argument
   * goes straight to the constructor in the same position.
   */
  public static PopularTicketProductViewModel newInstance(
      BillingSessionManager billingSessionManager, BillingManager billingManager,
      PopularTicketRepository popularTicketRepository,
      FetchPopularTicketProductsUseCase fetchPopularTicketProductsUseCase,
      FetchPopularTicketProductDetailsUseCase fetchPopularTicketProductDetailsUseCase,
      MapConsumptionProductDetailsUseCase mapConsumptionProductDetailsUseCase,
      ConvertProductDetailsToPopularTicketProductsUseCase convertProductDetailsToPopularTicketProductsUseCase,
      CompletePurchasesUseCase completePurchasesUseCase,
      SetSettingEnableUseCase setSettingEnableUseCase, UseTicketUseCase useTicketUseCase) {
    return new PopularTicketProductViewModel(billingSessionManager, billingManager, popularTicketRepository, fetchPopularTicketProductsUseCase, fetchPopularTicketProductDetailsUseCase, mapConsumptionProductDetailsUseCase, convertProductDetailsToPopularTicketProductsUseCase, completePurchasesUseCase, setSettingEnableUseCase, useTicketUseCase);
  }
}
