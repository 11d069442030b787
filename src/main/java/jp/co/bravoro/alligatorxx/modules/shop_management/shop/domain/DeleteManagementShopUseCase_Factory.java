/*
 * Builds DeleteManagementShopUseCase for Dagger from three providers: a transaction wrapper, the
 * shop repository and the shop API service. get() resolves each provider in constructor order and
 * passes the results to newInstance. No instance is kept, so each get() returns a new use case.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;

public final class DeleteManagementShopUseCase_Factory implements Factory<DeleteManagementShopUseCase> {
  /**
   * Held unresolved until get() runs, so dependencies are looked up at creation time, not when
   * this factory is built.
   */
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  public DeleteManagementShopUseCase_Factory(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteManagementShopUseCase get() {
    // The provider order must match the parameter order of newInstance and the use case
    // constructor.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static DeleteManagementShopUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    return new DeleteManagementShopUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Lets callers build the use case from ready objects without going through providers.
   */
  public static DeleteManagementShopUseCase newInstance(WithTransaction withTransaction,
      ManagementShopRepository repository, ManagementShopApiService apiService) {
    return new DeleteManagementShopUseCase(withTransaction, repository, apiService);
  }
}
