/*
 * Builds LocationRepository for Dagger from providers of the database and the location API
 * service. get() resolves both and passes them to newInstance, which calls the constructor with
 * the database first and the service second. create() wraps a pair of providers in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<LocationApiService> locationApiServiceProvider;

  public LocationRepository_Factory(Provider<Database> databaseProvider,
      Provider<LocationApiService> locationApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.locationApiServiceProvider = locationApiServiceProvider;
  }

  @Override
  public LocationRepository get() {
    // No instance is cached: each call constructs a new repository from whatever the two providers
    // return.
    return newInstance(databaseProvider.get(), locationApiServiceProvider.get());
  }

  public static LocationRepository_Factory create(Provider<Database> databaseProvider,
      Provider<LocationApiService> locationApiServiceProvider) {
    return new LocationRepository_Factory(databaseProvider, locationApiServiceProvider);
  }

  public static LocationRepository newInstance(Database database,
      LocationApiService locationApiService) {
    return new LocationRepository(database, locationApiService);
  }
}
