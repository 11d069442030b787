/*
 * Builds FetchMappedShopCategoriesUseCase for dependency injection. One Provider is held for each
 * constructor argument, and each get() asks all three for a value and hands the results to
 * newInstance. The static create() wraps providers in a new factory, and newInstance() builds the
 * use case directly from ready objects.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_map.api.MappedShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopRepository;

public final class FetchMappedShopCategoriesUseCase_Factory implements Factory<FetchMappedShopCategoriesUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<MappedShopRepository> repositoryProvider;

  private final Provider<MappedShopApiService> apiServiceProvider;

  public FetchMappedShopCategoriesUseCase_Factory(
      Provider<WithTransaction> withTransactionProvider,
      Provider<MappedShopRepository> repositoryProvider,
      Provider<MappedShopApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FetchMappedShopCategoriesUseCase get() {
    // Providers are queried in the order transaction wrapper, repository, API service, which
    // matches the constructor's parameters. Whether each call yields a fresh or shared object
    // depends on the provider.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FetchMappedShopCategoriesUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<MappedShopRepository> repositoryProvider,
      Provider<MappedShopApiService> apiServiceProvider) {
    return new FetchMappedShopCategoriesUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Bypasses the providers entirely, so it suits callers that already hold all three dependencies.
   */
  public static FetchMappedShopCategoriesUseCase newInstance(WithTransaction withTransaction,
      MappedShopRepository repository, MappedShopApiService apiService) {
    return new FetchMappedShopCategoriesUseCase(withTransaction, repository, apiService);
  }
}
