/*
 * Builds SearchMappedShopUseCase for dependency injection. The factory stores three providers, and
 * on each get() it draws one value from each and passes them to newInstance. create() and
 * newInstance() let callers either keep a factory or construct the use case directly.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_map.api.MappedShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopRepository;

public final class SearchMappedShopUseCase_Factory implements Factory<SearchMappedShopUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<MappedShopApiService> apiServiceProvider;

  private final Provider<MappedShopRepository> repositoryProvider;

  public SearchMappedShopUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<MappedShopApiService> apiServiceProvider,
      Provider<MappedShopRepository> repositoryProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchMappedShopUseCase get() {
    // Argument order here is transaction wrapper, API service, repository. It differs from the
    // categories factory, so keep it aligned with SearchMappedShopUseCase's own constructor when
    // either changes.
    return newInstance(withTransactionProvider.get(), apiServiceProvider.get(), repositoryProvider.get());
  }

  public static SearchMappedShopUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<MappedShopApiService> apiServiceProvider,
      Provider<MappedShopRepository> repositoryProvider) {
    return new SearchMappedShopUseCase_Factory(withTransactionProvider, apiServiceProvider, repositoryProvider);
  }

  public static SearchMappedShopUseCase newInstance(WithTransaction withTransaction,
      MappedShopApiService apiService, MappedShopRepository repository) {
    return new SearchMappedShopUseCase(withTransaction, apiService, repository);
  }
}
