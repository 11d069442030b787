/*
 * Supplies the SettingRepository binding by calling the stored SettingModule's
 * provideSettingRepository on every get(). It keeps no instance of its own, so each call yields
 * whatever the module method returns, and checkNotNullFromProvides rejects a null return.
 */
package jp.co.bravoro.alligatorxx.modules.setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class SettingModule_ProvideSettingRepositoryFactory implements Factory<SettingRepository> {
  private final SettingModule module;

  public SettingModule_ProvideSettingRepositoryFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingRepository get() {
    return provideSettingRepository(module);
  }

  public static SettingModule_ProvideSettingRepositoryFactory create(SettingModule module) {
    return new SettingModule_ProvideSettingRepositoryFactory(module);
  }

  public static SettingRepository provideSettingRepository(SettingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingRepository());
  }
}
