/*
 * Supplies LocationSelectMapViewModel instances to Dagger: one shared factory, created lazily
 * through a holder class, builds a new view model on every get() call.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;

public final class LocationSelectMapViewModel_Factory implements Factory<LocationSelectMapViewModel> {
  @Override
  public LocationSelectMapViewModel get() {
    return newInstance();
  }

  /**
   * Returns the same factory every time, because the view model's constructor takes no arguments.
   */
  public static LocationSelectMapViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationSelectMapViewModel newInstance() {
    return new LocationSelectMapViewModel();
  }

  /**
   * The JVM initializes INSTANCE only when create() first touches this class, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final LocationSelectMapViewModel_Factory INSTANCE = new LocationSelectMapViewModel_Factory();
  }
}
