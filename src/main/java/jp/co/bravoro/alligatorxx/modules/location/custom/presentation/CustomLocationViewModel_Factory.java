/*
 * Builds CustomLocationViewModel instances for Dagger. get() draws a CustomLocationRepository, a
 * SettingRepository and a LocationSettingModel from three held providers and passes them to
 * newInstance, which calls the constructor. create() only wraps the providers, so nothing is
 * resolved until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocationRepository;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class CustomLocationViewModel_Factory implements Factory<CustomLocationViewModel> {
  /**
   * Providers are stored unresolved, so each get() resolves its dependencies afresh instead of
   * reusing values fixed at construction.
   */
  private final Provider<CustomLocationRepository> customLocationRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  public CustomLocationViewModel_Factory(
      Provider<CustomLocationRepository> customLocationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LocationSettingModel> locationSettingModelProvider) {
    this.customLocationRepositoryProvider = customLocationRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
  }

  @Override
  public CustomLocationViewModel get() {
    // The providers are queried left to right in the constructor's parameter order, and every call
    // returns a new view model; if a provider throws, no view model is built and the exception
    // propagates.
    return newInstance(customLocationRepositoryProvider.get(), settingRepositoryProvider.get(), locationSettingModelProvider.get());
  }

  public static CustomLocationViewModel_Factory create(
      Provider<CustomLocationRepository> customLocationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LocationSettingModel> locationSettingModelProvider) {
    return new CustomLocationViewModel_Factory(customLocationRepositoryProvider, settingRepositoryProvider, locationSettingModelProvider);
  }

  public static CustomLocationViewModel newInstance(
      CustomLocationRepository customLocationRepository, SettingRepository settingRepository,
      LocationSettingModel locationSettingModel) {
    // Arguments pass straight through with no null checks, so a caller using newInstance directly
    // must supply fully resolved dependencies itself.
    return new CustomLocationViewModel(customLocationRepository, settingRepository, locationSettingModel);
  }
}
