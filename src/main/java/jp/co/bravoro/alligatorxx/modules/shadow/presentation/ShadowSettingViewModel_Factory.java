/*
 * Assembles a ShadowSettingViewModel from the FetchShadows and SaveShadow use cases plus a
 * LocationSettingRepository and a ShadowRepository. get resolves all four providers, left to
 * right, and hands them to newInstance, which calls the constructor, so each call builds a new
 * view model. The view model gets a ShadowRepository directly, and the use case factories also
 * request one. Whether these are the same object depends on how the repository is scoped.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository;
import jp.co.bravoro.alligatorxx.modules.shadow.domain.FetchShadows;
import jp.co.bravoro.alligatorxx.modules.shadow.domain.SaveShadow;

public final class ShadowSettingViewModel_Factory implements Factory<ShadowSettingViewModel> {
  private final Provider<FetchShadows> fetchShadowsProvider;

  private final Provider<SaveShadow> saveShadowProvider;

  private final Provider<LocationSettingRepository> locationSettingRepositoryProvider;

  private final Provider<ShadowRepository> shadowRepositoryProvider;

  public ShadowSettingViewModel_Factory(Provider<FetchShadows> fetchShadowsProvider,
      Provider<SaveShadow> saveShadowProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    this.fetchShadowsProvider = fetchShadowsProvider;
    this.saveShadowProvider = saveShadowProvider;
    this.locationSettingRepositoryProvider = locationSettingRepositoryProvider;
    this.shadowRepositoryProvider = shadowRepositoryProvider;
  }

  @Override
  public ShadowSettingViewModel get() {
    // A throw from any provider stops the later ones from being requested, and no view model is
    // built.
    return newInstance(fetchShadowsProvider.get(), saveShadowProvider.get(), locationSettingRepositoryProvider.get(), shadowRepositoryProvider.get());
  }

  public static ShadowSettingViewModel_Factory create(
      Provider<FetchShadows> fetchShadowsProvider, Provider<SaveShadow> saveShadowProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    // Only stores the providers; resolution waits until get.
    return new ShadowSettingViewModel_Factory(fetchShadowsProvider, saveShadowProvider, locationSettingRepositoryProvider, shadowRepositoryProvider);
  }

  public static ShadowSettingViewModel newInstance(FetchShadows fetchShadows, SaveShadow saveShadow,
      LocationSettingRepository locationSettingRepository, ShadowRepository shadowRepository) {
    return new ShadowSettingViewModel(fetchShadows, saveShadow, locationSettingRepository, shadowRepository);
  }
}
