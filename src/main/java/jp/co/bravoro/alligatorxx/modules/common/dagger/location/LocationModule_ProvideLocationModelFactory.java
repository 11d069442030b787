/*
 * Supplies the LocationModel from LocationModule.provideLocationModel(), through get() on a bound
 * instance or through the static method. The factory itself stores nothing, so sharing one model
 * depends on the caller's caching.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.location.LocationModel;

public final class LocationModule_ProvideLocationModelFactory implements Factory<LocationModel> {
  private final LocationModule module;

  public LocationModule_ProvideLocationModelFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationModel get() {
    return provideLocationModel(module);
  }

  public static LocationModule_ProvideLocationModelFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationModelFactory(module);
  }

  /**
   * Throws a NullPointerException if the module yields null, which keeps null out of the item view
   * models' model field.
   */
  public static LocationModel provideLocationModel(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationModel());
  }
}
