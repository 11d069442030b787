/*
 * Supplies the LocationAdapter from LocationModule.provideLocationAdapter(). An instance bound to
 * one module serves get(), while the static method lets a caller skip the instance. Neither path
 * stores the adapter it returns.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.location.LocationAdapter;

public final class LocationModule_ProvideLocationAdapterFactory implements Factory<LocationAdapter> {
  private final LocationModule module;

  public LocationModule_ProvideLocationAdapterFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationAdapter get() {
    return provideLocationAdapter(module);
  }

  public static LocationModule_ProvideLocationAdapterFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationAdapterFactory(module);
  }

  /**
   * Fails with a NullPointerException when the module returns null, so the fragment's adapter
   * field is never set to null this way.
   */
  public static LocationAdapter provideLocationAdapter(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationAdapter());
  }
}
