/*
 * Supplies GetManagementShopDraftUseCase objects by holding providers for a WithTransaction
 * helper, the ManagementShopRepository and the ManagementShopApiService. get() resolves the three
 * providers in that order and passes the results positionally to newInstance, which is the only
 * caller of the use case constructor here. The factory keeps no instance between calls, so every
 * get() resolves the providers afresh and builds a new use case.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.WithTransaction;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;

public final class GetManagementShopDraftUseCase_Factory implements Factory<GetManagementShopDraftUseCase> {
  private final Provider<WithTransaction> withTransactionProvider;

  private final Provider<ManagementShopRepository> repositoryProvider;

  private final Provider<ManagementShopApiService> apiServiceProvider;

  public GetManagementShopDraftUseCase_Factory(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    // The providers are stored as given; a null one fails only later, when get() dereferences it.
    this.withTransactionProvider = withTransactionProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetManagementShopDraftUseCase get() {
    return newInstance(withTransactionProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static GetManagementShopDraftUseCase_Factory create(
      Provider<WithTransaction> withTransactionProvider,
      Provider<ManagementShopRepository> repositoryProvider,
      Provider<ManagementShopApiService> apiServiceProvider) {
    return new GetManagementShopDraftUseCase_Factory(withTransactionProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * Static and provider-free, so code that already holds the three dependencies can build the use
   * case without wrapping them in providers.
   */
  public static GetManagementShopDraftUseCase newInstance(WithTransaction withTransaction,
      ManagementShopRepository repository, ManagementShopApiService apiService) {
    return new GetManagementShopDraftUseCase(withTransaction, repository, apiService);
  }
}
