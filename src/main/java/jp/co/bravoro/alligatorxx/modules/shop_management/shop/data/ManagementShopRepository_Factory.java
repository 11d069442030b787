/*
 * Builds the shop repository from a provider of the app database. The provider is stored when the
 * factory is made and resolved only inside get(). A new repository is therefore constructed around
 * the resolved database on each call, whether through get() or directly through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class ManagementShopRepository_Factory implements Factory<ManagementShopRepository> {
  private final Provider<Database> databaseProvider;

  public ManagementShopRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ManagementShopRepository get() {
    // Each call constructs a separate repository. Whether they share one database depends on what
    // the database provider returns.
    return newInstance(databaseProvider.get());
  }

  public static ManagementShopRepository_Factory create(Provider<Database> databaseProvider) {
    return new ManagementShopRepository_Factory(databaseProvider);
  }

  public static ManagementShopRepository newInstance(Database database) {
    return new ManagementShopRepository(database);
  }
}
