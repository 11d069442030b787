/*
 * Injects LocationRepository with an AppStatus and a Database from two providers. injectMembers
 * fetches both on each call, AppStatus first, and writes them through the static setters. Those
 * setters assign the fields directly, so the fields must be reachable from this package.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationRepository_MembersInjector implements MembersInjector<LocationRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public LocationRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<LocationRepository> create(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    return new LocationRepository_MembersInjector(appStatusProvider, databaseProvider);
  }

  @Override
  public void injectMembers(LocationRepository instance) {
    injectAppStatus(instance, appStatusProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectAppStatus(LocationRepository instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  public static void injectDatabase(LocationRepository instance, Database database) {
    instance.database = database;
  }
}
