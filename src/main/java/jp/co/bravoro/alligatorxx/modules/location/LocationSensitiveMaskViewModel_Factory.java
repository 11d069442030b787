/*
 * Builds LocationSensitiveMaskViewModel for Dagger from a LocationSensitiveRepository provider,
 * stored under the field name sensitiveRepositoryProvider. get() resolves it and passes the
 * repository to newInstance, which calls the ViewModel constructor.
 * LocationSensitiveMaskViewModel_HiltModules.BindsModule binds a ViewModel of this type into
 * Hilt's ViewModel map.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSensitiveMaskViewModel_Factory implements Factory<LocationSensitiveMaskViewModel> {
  private final Provider<LocationSensitiveRepository> sensitiveRepositoryProvider;

  public LocationSensitiveMaskViewModel_Factory(
      Provider<LocationSensitiveRepository> sensitiveRepositoryProvider) {
    this.sensitiveRepositoryProvider = sensitiveRepositoryProvider;
  }

  @Override
  public LocationSensitiveMaskViewModel get() {
    return newInstance(sensitiveRepositoryProvider.get());
  }

  public static LocationSensitiveMaskViewModel_Factory create(
      Provider<LocationSensitiveRepository> sensitiveRepositoryProvider) {
    return new LocationSensitiveMaskViewModel_Factory(sensitiveRepositoryProvider);
  }

  public static LocationSensitiveMaskViewModel newInstance(
      LocationSensitiveRepository sensitiveRepository) {
    return new LocationSensitiveMaskViewModel(sensitiveRepository);
  }
}
