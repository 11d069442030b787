/*
 * Produces LocationSpotRepository objects for the injection framework from two providers, one for
 * the API service and one for the database. create only stores the providers; get resolves both on
 * each call, the service first, and hands them to newInstance, which only calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.location_spot.api.LocationSpotApiService;

public final class LocationSpotRepository_Factory implements Factory<LocationSpotRepository> {
  private final Provider<LocationSpotApiService> locationSpotApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public LocationSpotRepository_Factory(
      Provider<LocationSpotApiService> locationSpotApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.locationSpotApiServiceProvider = locationSpotApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationSpotRepository get() {
    // Nothing is cached here, so whether repeated get calls share objects depends entirely on the
    // providers that were passed in.
    return newInstance(locationSpotApiServiceProvider.get(), databaseProvider.get());
  }

  public static LocationSpotRepository_Factory create(
      Provider<LocationSpotApiService> locationSpotApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new LocationSpotRepository_Factory(locationSpotApiServiceProvider, databaseProvider);
  }

  public static LocationSpotRepository newInstance(LocationSpotApiService locationSpotApiService,
      Database database) {
    return new LocationSpotRepository(locationSpotApiService, database);
  }
}
