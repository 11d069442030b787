/*
 * Obtains a ProfileSettingRepository from ProfileSettingModule.provideProfileSettingRepository(),
 * which takes no arguments, so the module instance is this factory's only state. Each get() calls
 * the module again, leaving any caching to the scoping applied to the binding.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSettingRepository;

public final class ProfileSettingModule_ProvideProfileSettingRepositoryFactory implements Factory<ProfileSettingRepository> {
  private final ProfileSettingModule module;

  public ProfileSettingModule_ProvideProfileSettingRepositoryFactory(ProfileSettingModule module) {
    this.module = module;
  }

  @Override
  public ProfileSettingRepository get() {
    return provideProfileSettingRepository(module);
  }

  public static ProfileSettingModule_ProvideProfileSettingRepositoryFactory create(
      ProfileSettingModule module) {
    return new ProfileSettingModule_ProvideProfileSettingRepositoryFactory(module);
  }

  public static ProfileSettingRepository provideProfileSettingRepository(ProfileSettingModule instance) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileSettingRepository());
  }
}
