/*
 * Supplies the LocationRepository from LocationModule.provideLocationRepository(). An instance
 * built by create() answers get() for its one module, and the static method does the same work for
 * any module passed in. No result is kept between calls.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.location.LocationRepository;

public final class LocationModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final LocationModule module;

  public LocationModule_ProvideLocationRepositoryFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(module);
  }

  public static LocationModule_ProvideLocationRepositoryFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationRepositoryFactory(module);
  }

  /**
   * A null repository from the module ends here in a NullPointerException instead of being
   * returned.
   */
  public static LocationRepository provideLocationRepository(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository());
  }
}
