/*
 * Builds LocationsViewModel from six dependencies: the filter repository, the filter API service,
 * the social link, the billing session manager, the billing manager and the purchase-completion
 * use case. The constructor and create keep one Provider per dependency. get resolves them and
 * hands the values to newInstance, which calls the view model's constructor. Every method lists
 * the parameters in the same order, and that order must stay aligned with the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.filter.api.FilterApiService;
import jp.co.bravoro.alligatorxx.modules.filter.data.FilterRepository;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager;
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase;
import jp.co.bravoro.alligatorxx.modules.social.SocialLink;

public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get runs.
   */
  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<FilterApiService> filterApiServiceProvider;

  private final Provider<SocialLink> socialLinkProvider;

  private final Provider<BillingSessionManager> billingSessionManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider;

  public LocationsViewModel_Factory(Provider<FilterRepository> filterRepositoryProvider,
      Provider<FilterApiService> filterApiServiceProvider,
      Provider<SocialLink> socialLinkProvider,
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.filterApiServiceProvider = filterApiServiceProvider;
    this.socialLinkProvider = socialLinkProvider;
    this.billingSessionManagerProvider = billingSessionManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.completePurchasesUseCaseProvider = completePurchasesUseCaseProvider;
  }

  @Override
  public LocationsViewModel get() {
    // All six providers are asked in declaration order on each call. If any one of them throws,
    // creation stops before the view model's constructor runs.
    return newInstance(filterRepositoryProvider.get(), filterApiServiceProvider.get(), socialLinkProvider.get(), billingSessionManagerProvider.get(), billingManagerProvider.get(), completePurchasesUseCaseProvider.get());
  }

  public static LocationsViewModel_Factory create(
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<FilterApiService> filterApiServiceProvider,
      Provider<SocialLink> socialLinkProvider,
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    // Only wraps the providers and resolves nothing.
    return new LocationsViewModel_Factory(filterRepositoryProvider, filterApiServiceProvider, socialLinkProvider, billingSessionManagerProvider, billingManagerProvider, completePurchasesUseCaseProvider);
  }

  /**
   * Being static, it lets code that already holds the six resolved values build the view model
   * directly, without providers or a factory instance.
   */
  public static LocationsViewModel newInstance(FilterRepository filterRepository,
      FilterApiService filterApiService, SocialLink socialLink,
      BillingSessionManager billingSessionManager, BillingManager billingManager,
      CompletePurchasesUseCase completePurchasesUseCase) {
    return new LocationsViewModel(filterRepository, filterApiService, socialLink, billingSessionManager, billingManager, completePurchasesUseCase);
  }
}
