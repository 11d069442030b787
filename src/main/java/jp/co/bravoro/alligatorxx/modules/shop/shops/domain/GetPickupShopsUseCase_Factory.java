/*
 * Supplies GetPickupShopsUseCase instances through Dagger's Factory interface, wiring a
 * transaction helper, the shop repository and the shop API service. The providers stay unresolved
 * until get, which obtains one value from each and delegates to newInstance for construction.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository;

public final class GetPickupShopsUseCase_Factory implements Factory<GetPickupShopsUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<ShopApiService> apiServiceProvider;

  /**
   * Stores providers without resolving or checking them, so construction cannot fail on a missing
   * dependency.
   */
  public GetPickupShopsUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetPickupShopsUseCase get() {
    // Resolution order is transaction, repository, then API service. A provider that throws stops
    // the remaining ones from being asked.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static GetPickupShopsUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopApiService> apiServiceProvider) {
    return new GetPickupShopsUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  public static GetPickupShopsUseCase newInstance(WithTransaction withTransaction,
      ShopRepository repository, ShopApiService apiService) {
    return new GetPickupShopsUseCase(withTransaction, repository, apiService);
  }
}
