/*
 * Builds FavoriteRepository objects for Dagger by taking a Database from its provider on each get
 * and passing it to the constructor through newInstance. create and newInstance build the factory
 * or the repository without going through get.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class FavoriteRepository_Factory implements Factory<FavoriteRepository> {
  private final Provider<Database> databaseProvider;

  public FavoriteRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static FavoriteRepository_Factory create(Provider<Database> databaseProvider) {
    return new FavoriteRepository_Factory(databaseProvider);
  }

  public static FavoriteRepository newInstance(Database database) {
    return new FavoriteRepository(database);
  }
}
