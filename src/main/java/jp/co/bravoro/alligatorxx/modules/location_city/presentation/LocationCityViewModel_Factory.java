/*
 * Builds LocationCityViewModel from a SavedStateHandle. get resolves the handle from its provider
 * and passes it to newInstance, which calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location_city.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationCityViewModel_Factory implements Factory<LocationCityViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocationCityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationCityViewModel get() {
    // The handle is resolved again each time a view model is built, so each instance receives
    // whatever handle the provider supplies at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LocationCityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationCityViewModel_Factory(savedStateHandleProvider);
  }

  public static LocationCityViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LocationCityViewModel(savedStateHandle);
  }
}
