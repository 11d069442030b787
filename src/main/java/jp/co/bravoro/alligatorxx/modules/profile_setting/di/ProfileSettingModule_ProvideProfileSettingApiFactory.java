/*
 * Supplies ProfileSettingApi from the module's provideProfileSettingApi method. That method is fed
 * a Retrofit instance resolved from the provider at each get() call.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApi;

import retrofit2.Retrofit;

public final class ProfileSettingModule_ProvideProfileSettingApiFactory implements Factory<ProfileSettingApi> {
  private final ProfileSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileSettingModule_ProvideProfileSettingApiFactory(ProfileSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileSettingApi get() {
    // Retrofit is fetched only here, so constructing the factory does not require a Retrofit
    // instance to exist yet.
    return provideProfileSettingApi(module, retrofitProvider.get());
  }

  public static ProfileSettingModule_ProvideProfileSettingApiFactory create(
      ProfileSettingModule module, Provider<Retrofit> retrofitProvider) {
    return new ProfileSettingModule_ProvideProfileSettingApiFactory(module, retrofitProvider);
  }

  public static ProfileSettingApi provideProfileSettingApi(ProfileSettingModule instance,
      Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileSettingApi(retrofit));
  }
}
