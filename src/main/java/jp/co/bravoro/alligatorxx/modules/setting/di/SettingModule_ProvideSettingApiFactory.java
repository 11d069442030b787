/*
 * Supplies the SettingApi binding. On each get(), it pulls a Retrofit from its provider and passes
 * it to the SettingModule's provideSettingApi method. The constructor and create() only store the
 * module and provider, so no Retrofit is fetched until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.setting.api.SettingApi;

import retrofit2.Retrofit;

public final class SettingModule_ProvideSettingApiFactory implements Factory<SettingApi> {
  private final SettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingModule_ProvideSettingApiFactory(SettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingApi get() {
    return provideSettingApi(module, retrofitProvider.get());
  }

  public static SettingModule_ProvideSettingApiFactory create(SettingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingModule_ProvideSettingApiFactory(module, retrofitProvider);
  }

  public static SettingApi provideSettingApi(SettingModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null from
    // provideSettingApi fails here instead of at the place it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingApi(retrofit));
  }
}
