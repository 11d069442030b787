/*
 * Constructs RenewalManagementShopUseCase from a WithTransaction, a ManagementShopRepository and a
 * ManagementShopApiService, following the same provider pattern as the categories use case
 * factory. The providers stay unresolved until get, which asks each one for a value and forwards
 * the results to newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;

public final class RenewalManagementShopUseCase_Factory implements Factory<RenewalManagementShopUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  public RenewalManagementShopUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RenewalManagementShopUseCase get() {
    // No instance is retained, so every get yields a separate use case built from whatever the
    // providers return at that moment.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static RenewalManagementShopUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    return new RenewalManagementShopUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Takes the WithTransaction first, then the repository, then the API service, matching the use
   * case constructor.
   */
  public static RenewalManagementShopUseCase newInstance(WithTransaction withTransaction,
      ManagementShopRepository repository, ManagementShopApiService apiService) {
    return new RenewalManagementShopUseCase(withTransaction, repository, apiService);
  }
}
