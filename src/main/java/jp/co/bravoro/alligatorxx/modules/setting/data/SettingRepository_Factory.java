/*
 * Creates SettingRepository through its no-argument constructor. With no dependencies to hold, the
 * factory is one shared instance returned by create(), and each get() builds a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.setting.data;

import dagger.internal.Factory;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  @Override
  public SettingRepository get() {
    return newInstance();
  }

  public static SettingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingRepository newInstance() {
    return new SettingRepository();
  }

  private static final class InstanceHolder {
    private static final SettingRepository_Factory INSTANCE = new SettingRepository_Factory();
  }
}
