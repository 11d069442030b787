/*
 * Builds LocationSpotSetViewModel instances for Dagger from a single SavedStateHandle provider.
 * The constructor and create() only store that provider. get() resolves it on each call and passes
 * the handle to newInstance(), so every get() returns a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSpotSetViewModel_Factory implements Factory<LocationSpotSetViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocationSpotSetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationSpotSetViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static LocationSpotSetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationSpotSetViewModel_Factory(savedStateHandleProvider);
  }

  public static LocationSpotSetViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LocationSpotSetViewModel(savedStateHandle);
  }
}
