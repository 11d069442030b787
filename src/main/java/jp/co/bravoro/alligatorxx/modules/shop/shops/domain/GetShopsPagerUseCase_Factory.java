/*
 * Builds GetShopsPagerUseCase objects through Dagger's Factory contract from providers of the
 * Database, the shop API service and the shop repository. Unlike the other shop use case factories
 * here, it takes the Database itself rather than a transaction helper, and its parameters put the
 * API service before the repository.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository;

public final class GetShopsPagerUseCase_Factory implements Factory<GetShopsPagerUseCase> {
  private final Provider<Database> databaseProvider;

  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public GetShopsPagerUseCase_Factory(Provider<Database> databaseProvider,
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public GetShopsPagerUseCase get() {
    // Each get resolves the three providers in that order and constructs a new use case from them.
    return newInstance(databaseProvider.get(), shopApiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static GetShopsPagerUseCase_Factory create(
      Provider<Database> databaseProvider,
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new GetShopsPagerUseCase_Factory(databaseProvider, shopApiServiceProvider, shopRepositoryProvider);
  }

  /**
   * Keep the database, API, repository order in step with the use case constructor.
   */
  public static GetShopsPagerUseCase newInstance(Database database, ShopApiService shopApiService,
      ShopRepository shopRepository) {
    return new GetShopsPagerUseCase(database, shopApiService, shopRepository);
  }
}
