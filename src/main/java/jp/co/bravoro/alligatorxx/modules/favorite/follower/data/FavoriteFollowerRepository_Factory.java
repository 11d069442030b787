/*
 * Supplies FavoriteFollowerRepository objects to Dagger. Each get() call resolves a Database and a
 * FavoriteApiService from the two providers and passes them to newInstance, which invokes the
 * constructor. create() only stores the providers.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService;

public final class FavoriteFollowerRepository_Factory implements Factory<FavoriteFollowerRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<FavoriteApiService> favoriteApiServiceProvider;

  public FavoriteFollowerRepository_Factory(Provider<Database> databaseProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.favoriteApiServiceProvider = favoriteApiServiceProvider;
  }

  @Override
  public FavoriteFollowerRepository get() {
    // Database is resolved before FavoriteApiService, which matches the constructor's parameter
    // order.
    return newInstance(databaseProvider.get(), favoriteApiServiceProvider.get());
  }

  public static FavoriteFollowerRepository_Factory create(Provider<Database> databaseProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider) {
    return new FavoriteFollowerRepository_Factory(databaseProvider, favoriteApiServiceProvider);
  }

  public static FavoriteFollowerRepository newInstance(Database database,
      FavoriteApiService favoriteApiService) {
    return new FavoriteFollowerRepository(database, favoriteApiService);
  }
}
