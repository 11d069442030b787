/*
 * Builds LocationViewModel instances on demand. The constructor and create store one Provider each
 * for the location model, the location-setting model and the setting repository. get resolves all
 * three in that order and passes them to newInstance, which calls the view model's constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<LocationModel> locationModelProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public LocationViewModel_Factory(Provider<LocationModel> locationModelProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.locationModelProvider = locationModelProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public LocationViewModel get() {
    // The providers are asked again on every call. Whether the view model gets shared or fresh
    // dependencies depends on how each provider is bound, not on this factory.
    return newInstance(locationModelProvider.get(), locationSettingModelProvider.get(), settingRepositoryProvider.get());
  }

  public static LocationViewModel_Factory create(Provider<LocationModel> locationModelProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new LocationViewModel_Factory(locationModelProvider, locationSettingModelProvider, settingRepositoryProvider);
  }

  /**
   * The argument order must match the LocationViewModel constructor. Being static, it lets callers
   * that already hold resolved dependencies build the view model without providers.
   */
  public static LocationViewModel newInstance(LocationModel locationModel,
      LocationSettingModel locationSettingModel, SettingRepository settingRepository) {
    return new LocationViewModel(locationModel, locationSettingModel, settingRepository);
  }
}
