/*
 * Builds FindShopUseCase instances for Dagger's Factory contract from three providers: a
 * transaction helper, the shop repository and the shop API service. The constructor only stores
 * the providers. get resolves all three and passes them to newInstance, which calls the use case
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository;

public final class FindShopUseCase_Factory implements Factory<FindShopUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<ShopApiService> apiServiceProvider;

  public FindShopUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<ShopRepository> repositoryProvider, Provider<ShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FindShopUseCase get() {
    // Providers are resolved on each call, in constructor-argument order, so every get builds a
    // new FindShopUseCase. A null provider stored earlier fails here, not at construction.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FindShopUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopApiService> apiServiceProvider) {
    return new FindShopUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Takes ready instances, bypassing the providers.
   */
  public static FindShopUseCase newInstance(WithTransaction withTransaction,
      ShopRepository repository, ShopApiService apiService) {
    return new FindShopUseCase(withTransaction, repository, apiService);
  }
}
