/*
 * Supplies LocationSettingRepository by asking LocationSettingModule for it, with no other
 * dependencies. The module method runs on every get, so each call returns whatever that method
 * returns, either a new repository or a shared one.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSettingModule_ProvideLocationSettingRepositoryFactory implements Factory<LocationSettingRepository> {
  private final LocationSettingModule module;

  public LocationSettingModule_ProvideLocationSettingRepositoryFactory(
      LocationSettingModule module) {
    this.module = module;
  }

  @Override
  public LocationSettingRepository get() {
    return provideLocationSettingRepository(module);
  }

  public static LocationSettingModule_ProvideLocationSettingRepositoryFactory create(
      LocationSettingModule module) {
    return new LocationSettingModule_ProvideLocationSettingRepositoryFactory(module);
  }

  public static LocationSettingRepository provideLocationSettingRepository(
      LocationSettingModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSettingRepository());
  }
}
