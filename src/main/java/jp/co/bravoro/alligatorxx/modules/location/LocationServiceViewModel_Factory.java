/*
 * Dagger factory that builds a LocationServiceViewModel from three dependencies: a Context, an
 * AppStatus and a LocationSettingModel. The providers are fixed when the factory is constructed,
 * either directly or through create(). Each get() reads every provider once and hands the results
 * to newInstance, which only runs the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel;

public final class LocationServiceViewModel_Factory implements Factory<LocationServiceViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  public LocationServiceViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<AppStatus> appStatusModelProvider,
      Provider<LocationSettingModel> locationSettingModelProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appStatusModelProvider = appStatusModelProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
  }

  @Override
  public LocationServiceViewModel get() {
    // The providers are read left to right, Context first, matching the constructor's parameter
    // order. If any provider throws, no view model is built, and a new one is created on each
    // successful call.
    return newInstance(applicationContextProvider.get(), appStatusModelProvider.get(), locationSettingModelProvider.get());
  }

  public static LocationServiceViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AppStatus> appStatusModelProvider,
      Provider<LocationSettingModel> locationSettingModelProvider) {
    return new LocationServiceViewModel_Factory(applicationContextProvider, appStatusModelProvider, locationSettingModelProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies. It bypasses the providers
   * entirely.
   */
  public static LocationServiceViewModel newInstance(Context applicationContext,
      AppStatus appStatusModel, LocationSettingModel locationSettingModel) {
    return new LocationServiceViewModel(applicationContext, appStatusModel, locationSettingModel);
  }
}
