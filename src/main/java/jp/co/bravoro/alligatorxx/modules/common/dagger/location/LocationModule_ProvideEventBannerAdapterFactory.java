/*
 * Supplies the EventBannerAdapter from LocationModule.provideEventBannerAdapter(), either through
 * get() on an instance bound to one module or through the static method, which the component calls
 * directly. Every call reaches the module again; the factory keeps no result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.location.event_banner.EventBannerAdapter;

public final class LocationModule_ProvideEventBannerAdapterFactory implements Factory<EventBannerAdapter> {
  private final LocationModule module;

  public LocationModule_ProvideEventBannerAdapterFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public EventBannerAdapter get() {
    return provideEventBannerAdapter(module);
  }

  public static LocationModule_ProvideEventBannerAdapterFactory create(LocationModule module) {
    return new LocationModule_ProvideEventBannerAdapterFactory(module);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so a null adapter never
   * reaches an injected field.
   */
  public static EventBannerAdapter provideEventBannerAdapter(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBannerAdapter());
  }
}
