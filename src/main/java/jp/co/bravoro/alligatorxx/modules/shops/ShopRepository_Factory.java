/*
 * Builds ShopRepository objects for Dagger from a Database and a ShopApiService. Each is fetched
 * from its own provider when get is called, not when the factory is constructed.
 */
package jp.co.bravoro.alligatorxx.modules.shops;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<ShopApiService> apiServiceProvider;

  public ShopRepository_Factory(Provider<Database> databaseProvider,
      Provider<ShopApiService> apiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShopRepository get() {
    // Providers are resolved in argument order, database first. A new ShopRepository is
    // constructed on every call, because this factory caches nothing.
    return newInstance(databaseProvider.get(), apiServiceProvider.get());
  }

  public static ShopRepository_Factory create(Provider<Database> databaseProvider,
      Provider<ShopApiService> apiServiceProvider) {
    return new ShopRepository_Factory(databaseProvider, apiServiceProvider);
  }

  /**
   * Skips the providers, so code that already holds both dependencies can build a repository
   * directly.
   */
  public static ShopRepository newInstance(Database database, ShopApiService apiService) {
    return new ShopRepository(database, apiService);
  }
}
