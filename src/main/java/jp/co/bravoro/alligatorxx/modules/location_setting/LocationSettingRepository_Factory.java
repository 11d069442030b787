/*
 * Builds LocationSettingRepository with its no-argument constructor. Each get returns a new
 * object, while the factory itself is a single stateless instance.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;

public final class LocationSettingRepository_Factory implements Factory<LocationSettingRepository> {
  @Override
  public LocationSettingRepository get() {
    return newInstance();
  }

  public static LocationSettingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationSettingRepository newInstance() {
    return new LocationSettingRepository();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first call to create, through holder-class initialisation.
     */
    private static final LocationSettingRepository_Factory INSTANCE = new LocationSettingRepository_Factory();
  }
}
