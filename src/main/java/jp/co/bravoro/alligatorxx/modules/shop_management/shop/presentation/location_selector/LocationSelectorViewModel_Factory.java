/*
 * Builds LocationSelectorViewModel instances from a SavedStateHandle supplied by a provider. get
 * asks the provider for a handle on each call and hands it to newInstance, which calls the view
 * model constructor directly. create only wraps the provider in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSelectorViewModel_Factory implements Factory<LocationSelectorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocationSelectorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationSelectorViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LocationSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationSelectorViewModel_Factory(savedStateHandleProvider);
  }

  public static LocationSelectorViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LocationSelectorViewModel(savedStateHandle);
  }
}
