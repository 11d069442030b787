/*
 * Creates ProfileSettingRepository objects, which need no dependencies, through a single shared
 * factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.data;

import dagger.internal.Factory;

public final class ProfileSettingRepository_Factory implements Factory<ProfileSettingRepository> {
  @Override
  public ProfileSettingRepository get() {
    return newInstance();
  }

  public static ProfileSettingRepository_Factory create() {
    // Every create() caller gets the same factory, but each get() still returns a new repository.
    return InstanceHolder.INSTANCE;
  }

  public static ProfileSettingRepository newInstance() {
    return new ProfileSettingRepository();
  }

  private static final class InstanceHolder {
    private static final ProfileSettingRepository_Factory INSTANCE = new ProfileSettingRepository_Factory();
  }
}
