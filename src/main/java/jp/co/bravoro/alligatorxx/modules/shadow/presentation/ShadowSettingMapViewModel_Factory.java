/*
 * Builds a ShadowSettingMapViewModel from a SavedStateHandle, a LocationSettingRepository and a
 * ShadowRepository. get draws one of each from its three providers and passes them, in that order,
 * to newInstance, which calls the constructor, so every call produces a new view model. create
 * only wraps the providers and resolves none of them.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository;

public final class ShadowSettingMapViewModel_Factory implements Factory<ShadowSettingMapViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocationSettingRepository> locationSettingRepositoryProvider;

  private final Provider<ShadowRepository> shadowRepositoryProvider;

  public ShadowSettingMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.locationSettingRepositoryProvider = locationSettingRepositoryProvider;
    this.shadowRepositoryProvider = shadowRepositoryProvider;
  }

  @Override
  public ShadowSettingMapViewModel get() {
    // All three providers are resolved on every call, and this factory keeps none of the results.
    return newInstance(savedStateHandleProvider.get(), locationSettingRepositoryProvider.get(), shadowRepositoryProvider.get());
  }

  public static ShadowSettingMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    // Only stores the providers, so a dependency that fails to build surfaces when get runs at
    // view model creation, not here.
    return new ShadowSettingMapViewModel_Factory(savedStateHandleProvider, locationSettingRepositoryProvider, shadowRepositoryProvider);
  }

  public static ShadowSettingMapViewModel newInstance(SavedStateHandle savedStateHandle,
      LocationSettingRepository locationSettingRepository, ShadowRepository shadowRepository) {
    return new ShadowSettingMapViewModel(savedStateHandle, locationSettingRepository, shadowRepository);
  }
}
