/*
 * Produces FetchShopCategoriesUseCase objects under Dagger's Factory contract from providers of a
 * transaction helper, the shop repository and the shop API service. It shares these three
 * dependency types and their order with FindShopUseCase_Factory. create and the constructor only
 * store providers, while get resolves them and newInstance builds the use case.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository;

public final class FetchShopCategoriesUseCase_Factory implements Factory<FetchShopCategoriesUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ShopRepository> repositoryProvider;

  private final Provider<ShopApiService> apiServiceProvider;

  public FetchShopCategoriesUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<ShopRepository> repositoryProvider, Provider<ShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FetchShopCategoriesUseCase get() {
    // Each call resolves all three providers afresh and returns a new use case; nothing is cached
    // between calls.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FetchShopCategoriesUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ShopRepository> repositoryProvider,
      Provider<ShopApiService> apiServiceProvider) {
    return new FetchShopCategoriesUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Arguments go to the constructor by position, in transaction, repository, API order.
   */
  public static FetchShopCategoriesUseCase newInstance(WithTransaction withTransaction,
      ShopRepository repository, ShopApiService apiService) {
    return new FetchShopCategoriesUseCase(withTransaction, repository, apiService);
  }
}
