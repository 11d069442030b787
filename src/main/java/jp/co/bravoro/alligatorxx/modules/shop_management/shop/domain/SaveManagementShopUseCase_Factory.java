/*
 * Builds SaveManagementShopUseCase for Dagger from providers of a transaction wrapper, the shop
 * repository and the shop API service. get() resolves all three in constructor order and passes
 * them to newInstance, which calls the constructor. No result is cached, so every get() creates a
 * separate use case.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;

public final class SaveManagementShopUseCase_Factory implements Factory<SaveManagementShopUseCase> {
  /**
   * Providers are stored instead of values, so lookups are deferred until get() is called.
   */
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  public SaveManagementShopUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SaveManagementShopUseCase get() {
    // The argument order must stay in step with newInstance and the use case constructor.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static SaveManagementShopUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    return new SaveManagementShopUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Builds the use case directly when the caller already holds the dependencies.
   */
  public static SaveManagementShopUseCase newInstance(WithTransaction withTransaction,
      ManagementShopRepository repository, ManagementShopApiService apiService) {
    return new SaveManagementShopUseCase(withTransaction, repository, apiService);
  }
}
