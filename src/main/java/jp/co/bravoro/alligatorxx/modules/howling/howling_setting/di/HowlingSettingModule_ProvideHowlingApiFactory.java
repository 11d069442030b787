package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.HowlingSettingApi;

import retrofit2.Retrofit;

/**
 * Supplies the HowlingSettingApi to Dagger by having HowlingSettingModule build it from a Retrofit
 * instance. get() fetches Retrofit from its provider and forwards it, with the module, to the
 * static provideHowlingApi, which throws when the module returns null.
 */
public final class HowlingSettingModule_ProvideHowlingApiFactory implements Factory<HowlingSettingApi> {
  private final HowlingSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HowlingSettingModule_ProvideHowlingApiFactory(HowlingSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HowlingSettingApi get() {
    // Retrofit is resolved on each call, so any sharing of it comes from the provider's own
    // scoping.
    return provideHowlingApi(module, retrofitProvider.get());
  }

  public static HowlingSettingModule_ProvideHowlingApiFactory create(
      HowlingSettingModule module, Provider<Retrofit> retrofitProvider) {
    return new HowlingSettingModule_ProvideHowlingApiFactory(module, retrofitProvider);
  }

  public static HowlingSettingApi provideHowlingApi(HowlingSettingModule instance,
      Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException, not later where the API is
    // used.
    return Preconditions.checkNotNullFromProvides(instance.provideHowlingApi(retrofit));
  }
}
