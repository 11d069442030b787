/*
 * Supplies the LocationSensitiveRepository built by LocationSensitiveModule, so Dagger can hand it
 * to whatever needs one.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSensitiveModule_ProvideLocationRepositoryFactory implements Factory<LocationSensitiveRepository> {
  private final LocationSensitiveModule module;

  public LocationSensitiveModule_ProvideLocationRepositoryFactory(LocationSensitiveModule module) {
    this.module = module;
  }

  @Override
  public LocationSensitiveRepository get() {
    return provideLocationRepository(module);
  }

  public static LocationSensitiveModule_ProvideLocationRepositoryFactory create(
      LocationSensitiveModule module) {
    return new LocationSensitiveModule_ProvideLocationRepositoryFactory(module);
  }

  public static LocationSensitiveRepository provideLocationRepository(
      LocationSensitiveModule instance) {
    // Delegates to the module, then passes the result through Preconditions, which throws if the
    // provides method returned null. Being static, it can be called without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository());
  }
}
