/*
 * Injects a LocationApiService with an ILocationApi and an AppStatus, each taken from its own
 * provider kept at construction. injectMembers fetches both values at call time and stores them
 * through the two static setters, which other code can also call to set one field alone.
 */
package jp.co.bravoro.alligatorxx.modules.location.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class LocationApiService_MembersInjector implements MembersInjector<LocationApiService> {
  private final Provider<ILocationApi> locationApiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public LocationApiService_MembersInjector(Provider<ILocationApi> locationApiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.locationApiProvider = locationApiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<LocationApiService> create(
      Provider<ILocationApi> locationApiProvider, Provider<AppStatus> appStatusProvider) {
    return new LocationApiService_MembersInjector(locationApiProvider, appStatusProvider);
  }

  @Override
  public void injectMembers(LocationApiService instance) {
    // The API is set before the app status, but neither setter reads the other field, so this
    // order carries no dependency.
    injectLocationApi(instance, locationApiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  public static void injectLocationApi(LocationApiService instance, ILocationApi locationApi) {
    instance.locationApi = locationApi;
  }

  public static void injectAppStatus(LocationApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
