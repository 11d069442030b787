/*
 * Supplies LocationSearchHistoryRepository instances to Dagger, building each one around a
 * Database taken from the held provider.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class LocationSearchHistoryRepository_Factory implements Factory<LocationSearchHistoryRepository> {
  private final Provider<Database> databaseProvider;

  public LocationSearchHistoryRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationSearchHistoryRepository get() {
    // A new repository is built on every call, and whether the Database it wraps is shared depends
    // on the provider's own scoping.
    return newInstance(databaseProvider.get());
  }

  public static LocationSearchHistoryRepository_Factory create(
      Provider<Database> databaseProvider) {
    return new LocationSearchHistoryRepository_Factory(databaseProvider);
  }

  /**
   * Static path that builds the repository from a Database already in hand, without a provider.
   */
  public static LocationSearchHistoryRepository newInstance(Database database) {
    return new LocationSearchHistoryRepository(database);
  }
}
