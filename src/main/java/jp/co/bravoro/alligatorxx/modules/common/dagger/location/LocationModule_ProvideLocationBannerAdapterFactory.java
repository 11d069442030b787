/*
 * Supplies the LocationBannerAdapter from LocationModule.provideLocationBannerAdapter(). create()
 * and the constructor bind one module for later get() calls, and the static method serves callers
 * that already hold the module, such as the component. Every call runs the module method anew.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.location.location_banner.LocationBannerAdapter;

public final class LocationModule_ProvideLocationBannerAdapterFactory implements Factory<LocationBannerAdapter> {
  private final LocationModule module;

  public LocationModule_ProvideLocationBannerAdapterFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationBannerAdapter get() {
    return provideLocationBannerAdapter(module);
  }

  public static LocationModule_ProvideLocationBannerAdapterFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationBannerAdapterFactory(module);
  }

  /**
   * Converts a null result from the module into a NullPointerException, so the fragment never
   * receives a null banner adapter.
   */
  public static LocationBannerAdapter provideLocationBannerAdapter(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationBannerAdapter());
  }
}
