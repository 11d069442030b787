/*
 * Creates ShopRepository objects backed by a Database: get() takes the database from its provider
 * on each call and passes it through newInstance to the repository constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<Database> databaseProvider;

  public ShopRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShopRepository get() {
    // A new repository is built per call; any sharing of the database object is decided by how the
    // provider was bound.
    return newInstance(databaseProvider.get());
  }

  public static ShopRepository_Factory create(Provider<Database> databaseProvider) {
    return new ShopRepository_Factory(databaseProvider);
  }

  public static ShopRepository newInstance(Database database) {
    return new ShopRepository(database);
  }
}
