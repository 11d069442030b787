/*
 * Builds FindManagementShopUseCase for Dagger from a transaction wrapper, the shop repository and
 * the shop API service. create() wraps the three providers. get() resolves them in constructor
 * order and hands them to newInstance, which calls the constructor directly. Each get() yields a
 * new use case because nothing is stored between calls.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;

public final class FindManagementShopUseCase_Factory implements Factory<FindManagementShopUseCase> {
  /**
   * Providers are kept rather than values, so each get() fetches its dependencies again.
   */
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  public FindManagementShopUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FindManagementShopUseCase get() {
    // The arguments follow the constructor order: transaction wrapper, repository, then API
    // service.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FindManagementShopUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    return new FindManagementShopUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Builds the use case directly from objects the caller already holds.
   */
  public static FindManagementShopUseCase newInstance(WithTransaction withTransaction,
      ManagementShopRepository repository, ManagementShopApiService apiService) {
    return new FindManagementShopUseCase(withTransaction, repository, apiService);
  }
}
