/*
 * Supplies LocationBannerRepository through its no-argument constructor. With no dependencies the
 * factory needs no state, so create() returns one shared instance held by InstanceHolder, while
 * every get() still builds a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

public final class LocationBannerRepository_Factory implements Factory<LocationBannerRepository> {
  @Override
  public LocationBannerRepository get() {
    return newInstance();
  }

  public static LocationBannerRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationBannerRepository newInstance() {
    return new LocationBannerRepository();
  }

  private static final class InstanceHolder {
    private static final LocationBannerRepository_Factory INSTANCE = new LocationBannerRepository_Factory();
  }
}
