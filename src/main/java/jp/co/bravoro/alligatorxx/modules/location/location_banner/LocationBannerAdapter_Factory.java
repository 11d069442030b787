/*
 * Dagger factory for LocationBannerAdapter. create() returns one shared factory held in a lazily
 * initialised holder class, while get() and newInstance() build a new adapter on every call.
 */
package jp.co.bravoro.alligatorxx.modules.location.location_banner;

import dagger.internal.Factory;

public final class LocationBannerAdapter_Factory implements Factory<LocationBannerAdapter> {
  @Override
  public LocationBannerAdapter get() {
    return newInstance();
  }

  public static LocationBannerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationBannerAdapter newInstance() {
    return new LocationBannerAdapter();
  }

  private static final class InstanceHolder {
    private static final LocationBannerAdapter_Factory INSTANCE = new LocationBannerAdapter_Factory();
  }
}
