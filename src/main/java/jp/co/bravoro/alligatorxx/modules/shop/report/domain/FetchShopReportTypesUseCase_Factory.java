/*
 * Builds FetchShopReportTypesUseCase instances from three providers: a WithTransaction helper, the
 * report repository and the report API service. Each get() pulls one value from each provider in
 * that order and passes them to newInstance, which calls the use-case constructor. create only
 * stores the providers and resolves nothing until get() is called.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop.report.api.ShopReportApiService;
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportRepository;

public final class FetchShopReportTypesUseCase_Factory implements Factory<FetchShopReportTypesUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ShopReportRepository> repositoryProvider;

  private final Provider<ShopReportApiService> apiServiceProvider;

  public FetchShopReportTypesUseCase_Factory(Provider<WithTransaction> withTransactionProvider,
      Provider<ShopReportRepository> repositoryProvider,
      Provider<ShopReportApiService> apiServiceProvider) {
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FetchShopReportTypesUseCase get() {
    // Nothing is cached, so every call returns a new use case. Its dependencies are shared only as
    // far as their providers' scopes make them.
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FetchShopReportTypesUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ShopReportRepository> repositoryProvider,
      Provider<ShopReportApiService> apiServiceProvider) {
    return new FetchShopReportTypesUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  public static FetchShopReportTypesUseCase newInstance(WithTransaction withTransaction,
      ShopReportRepository repository, ShopReportApiService apiService) {
    return new FetchShopReportTypesUseCase(withTransaction, repository, apiService);
  }
}
