/*
 * Builds LocationSearchSuggestRepository objects for injection. get takes a Database from the
 * stored provider and passes it to newInstance, which calls the repository constructor. create
 * only wraps the provider, so no Database is requested until get is first called.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class LocationSearchSuggestRepository_Factory implements Factory<LocationSearchSuggestRepository> {
  private final Provider<Database> databaseProvider;

  public LocationSearchSuggestRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationSearchSuggestRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static LocationSearchSuggestRepository_Factory create(
      Provider<Database> databaseProvider) {
    return new LocationSearchSuggestRepository_Factory(databaseProvider);
  }

  public static LocationSearchSuggestRepository newInstance(Database database) {
    return new LocationSearchSuggestRepository(database);
  }
}
