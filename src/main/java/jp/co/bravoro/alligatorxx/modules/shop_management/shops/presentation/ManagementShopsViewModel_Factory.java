/*
 * Constructs ManagementShopsViewModel from three use cases: one for renewal, one for fetching
 * categories and one for getting a shops pager. Each use case arrives through its own provider,
 * which stays unresolved until get. get then asks all three for a value, in constructor order, and
 * passes them to newInstance. create and the constructor only store the providers, and newInstance
 * builds the view model directly from objects already at hand.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain.FetchManagementShopCategoriesUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain.GetManagementShopsPagerUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain.RenewalManagementShopUseCase;

public final class ManagementShopsViewModel_Factory implements Factory<ManagementShopsViewModel> {
  /**
   * This is held as a provider rather than an instance, so the use case is obtained only when a
   * view model is built.
   */
  private final Provider<RenewalManagementShopUseCase> renewalManagementShopUseCaseProvider;

  private final Provider<FetchManagementShopCategoriesUseCase> fetchManagementShopCategoriesUseCaseProvider;

  private final Provider<GetManagementShopsPagerUseCase> getManagementShopsPagerUseCaseProvider;

  public ManagementShopsViewModel_Factory(
      Provider<RenewalManagementShopUseCase> renewalManagementShopUseCaseProvider,
      Provider<FetchManagementShopCategoriesUseCase> fetchManagementShopCategoriesUseCaseProvider,
      Provider<GetManagementShopsPagerUseCase> getManagementShopsPagerUseCaseProvider) {
    this.renewalManagementShopUseCaseProvider = renewalManagementShopUseCaseProvider;
    this.fetchManagementShopCategoriesUseCaseProvider = fetchManagementShopCategoriesUseCaseProvider;
    this.getManagementShopsPagerUseCaseProvider = getManagementShopsPagerUseCaseProvider;
  }

  @Override
  public ManagementShopsViewModel get() {
    // Resolution happens on each call, so two get calls produce two view models. Whether they
    // share use case instances depends on how the providers are scoped.
    return newInstance(renewalManagementShopUseCaseProvider.get(), fetchManagementShopCategoriesUseCaseProvider.get(), getManagementShopsPagerUseCaseProvider.get());
  }

  public static ManagementShopsViewModel_Factory create(
      Provider<RenewalManagementShopUseCase> renewalManagementShopUseCaseProvider,
      Provider<FetchManagementShopCategoriesUseCase> fetchManagementShopCategoriesUseCaseProvider,
      Provider<GetManagementShopsPagerUseCase> getManagementShopsPagerUseCaseProvider) {
    return new ManagementShopsViewModel_Factory(renewalManagementShopUseCaseProvider, fetchManagementShopCategoriesUseCaseProvider, getManagementShopsPagerUseCaseProvider);
  }

  /**
   * The parameter order is renewal, categories, pager, and create, the constructor and get all
   * follow it.
   */
  public static ManagementShopsViewModel newInstance(
      RenewalManagementShopUseCase renewalManagementShopUseCase,
      FetchManagementShopCategoriesUseCase fetchManagementShopCategoriesUseCase,
      GetManagementShopsPagerUseCase getManagementShopsPagerUseCase) {
    return new ManagementShopsViewModel(renewalManagementShopUseCase, fetchManagementShopCategoriesUseCase, getManagementShopsPagerUseCase);
  }
}
