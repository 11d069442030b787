/*
 * Creates LocationSelectMapViewModel instances: get() fetches a SavedStateHandle from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSelectMapViewModel_Factory implements Factory<LocationSelectMapViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocationSelectMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationSelectMapViewModel get() {
    // The handle is requested on each call rather than cached, so every new view model receives
    // whatever handle the provider supplies at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LocationSelectMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationSelectMapViewModel_Factory(savedStateHandleProvider);
  }

  public static LocationSelectMapViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LocationSelectMapViewModel(savedStateHandle);
  }
}
