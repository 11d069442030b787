/*
 * Supplies the LocationApiService from LocationModule.provideLocationApiService(). The get()
 * method on an instance and the static provideLocationApiService method reach the same module
 * call. Each call asks the module again, because nothing is cached at this level.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService;

public final class LocationModule_ProvideLocationApiServiceFactory implements Factory<LocationApiService> {
  private final LocationModule module;

  public LocationModule_ProvideLocationApiServiceFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationApiService get() {
    return provideLocationApiService(module);
  }

  public static LocationModule_ProvideLocationApiServiceFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationApiServiceFactory(module);
  }

  /**
   * Checks the module's return value and throws a NullPointerException on null rather than passing
   * it on.
   */
  public static LocationApiService provideLocationApiService(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationApiService());
  }
}
