/*
 * Supplies LocationAdapter instances to Dagger: create returns one shared factory held lazily in
 * InstanceHolder, and each get or newInstance call builds a new adapter.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

public final class LocationAdapter_Factory implements Factory<LocationAdapter> {
  @Override
  public LocationAdapter get() {
    return newInstance();
  }

  public static LocationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationAdapter newInstance() {
    return new LocationAdapter();
  }

  private static final class InstanceHolder {
    private static final LocationAdapter_Factory INSTANCE = new LocationAdapter_Factory();
  }
}
