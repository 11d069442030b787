/*
 * Dagger factory that creates a MappedShopRepository from a provider of the app's Database. get
 * asks the provider for the database on every call and passes it to newInstance, which constructs
 * a new repository each time; create only wraps the provider.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class MappedShopRepository_Factory implements Factory<MappedShopRepository> {
  private final Provider<Database> databaseProvider;

  public MappedShopRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MappedShopRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static MappedShopRepository_Factory create(Provider<Database> databaseProvider) {
    return new MappedShopRepository_Factory(databaseProvider);
  }

  public static MappedShopRepository newInstance(Database database) {
    return new MappedShopRepository(database);
  }
}
