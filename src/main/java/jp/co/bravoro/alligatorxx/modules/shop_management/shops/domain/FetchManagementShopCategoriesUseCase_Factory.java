/*
 * Constructs FetchManagementShopCategoriesUseCase from a WithTransaction, a
 * ManagementShopRepository and a ManagementShopApiService. The constructor and create only store
 * the three providers. Each time get runs, it resolves all three in the order the use case
 * constructor takes them. newInstance lets callers that already hold the three objects build the
 * use case directly.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;

public final class FetchManagementShopCategoriesUseCase_Factory implements Factory<FetchManagementShopCategoriesUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  public FetchManagementShopCategoriesUseCase_Factory(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FetchManagementShopCategoriesUseCase get() {
    // Each call asks every provider for a value, so whether the dependencies are shared or fresh
    // depends on how those providers are scoped.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FetchManagementShopCategoriesUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    return new FetchManagementShopCategoriesUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  public static FetchManagementShopCategoriesUseCase newInstance(WithTransaction withTransaction,
      ManagementShopRepository repository, ManagementShopApiService apiService) {
    return new FetchManagementShopCategoriesUseCase(withTransaction, repository, apiService);
  }
}
