/*
 * Supplies FavoriteFollowRepository objects for Dagger from a database provider and a
 * FavoriteApiService provider. create stores the two providers, and get resolves both on each call
 * and hands them to newInstance. newInstance calls the repository constructor directly, so callers
 * that already hold both objects can skip the providers.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService;

public final class FavoriteFollowRepository_Factory implements Factory<FavoriteFollowRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<FavoriteApiService> favoriteApiServiceProvider;

  public FavoriteFollowRepository_Factory(Provider<Database> databaseProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.favoriteApiServiceProvider = favoriteApiServiceProvider;
  }

  @Override
  public FavoriteFollowRepository get() {
    // The database is resolved before the API service, and each call builds a new repository.
    return newInstance(databaseProvider.get(), favoriteApiServiceProvider.get());
  }

  public static FavoriteFollowRepository_Factory create(Provider<Database> databaseProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider) {
    return new FavoriteFollowRepository_Factory(databaseProvider, favoriteApiServiceProvider);
  }

  public static FavoriteFollowRepository newInstance(Database database,
      FavoriteApiService favoriteApiService) {
    return new FavoriteFollowRepository(database, favoriteApiService);
  }
}
