/*
 * Builds LocationSpotViewModel instances for Dagger from five providers: a SavedStateHandle, the
 * spot and setting repositories, the location-setting model and the user-preferences repository.
 * The constructor and create() only store the providers. Nothing is resolved until get(), which
 * asks each provider for a value and passes the values in constructor order to newInstance().
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel;
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class LocationSpotViewModel_Factory implements Factory<LocationSpotViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocationSpotRepository> locationSpotRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public LocationSpotViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocationSpotRepository> locationSpotRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.locationSpotRepositoryProvider = locationSpotRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  /**
   * Each call resolves all five providers again, left to right, and returns a new view model.
   * Whether the dependencies are new or shared between calls depends on how each binding is scoped
   * in Dagger.
   */
  @Override
  public LocationSpotViewModel get() {
    return newInstance(savedStateHandleProvider.get(), locationSpotRepositoryProvider.get(), settingRepositoryProvider.get(), locationSettingModelProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor: it only wraps the five providers and resolves none of them.
   */
  public static LocationSpotViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocationSpotRepository> locationSpotRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new LocationSpotViewModel_Factory(savedStateHandleProvider, locationSpotRepositoryProvider, settingRepositoryProvider, locationSettingModelProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without going
   * through the providers. The argument order must match the LocationSpotViewModel constructor.
   */
  public static LocationSpotViewModel newInstance(SavedStateHandle savedStateHandle,
      LocationSpotRepository locationSpotRepository, SettingRepository settingRepository,
      LocationSettingModel locationSettingModel,
      UserPreferencesRepository userPreferencesRepository) {
    return new LocationSpotViewModel(savedStateHandle, locationSpotRepository, settingRepository, locationSettingModel, userPreferencesRepository);
  }
}
