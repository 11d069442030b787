/*
 * Supplies a HowlingApi on demand by asking a Retrofit provider for an instance and passing it to
 * the held HowlingModule's provideHowlingApi method.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling.api.HowlingApi;

import retrofit2.Retrofit;

public final class HowlingModule_ProvideHowlingApiFactory implements Factory<HowlingApi> {
  private final HowlingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HowlingModule_ProvideHowlingApiFactory(HowlingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HowlingApi get() {
    // Retrofit is resolved at each get rather than at construction, so the provider is consulted
    // once per call.
    return provideHowlingApi(module, retrofitProvider.get());
  }

  public static HowlingModule_ProvideHowlingApiFactory create(HowlingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HowlingModule_ProvideHowlingApiFactory(module, retrofitProvider);
  }

  public static HowlingApi provideHowlingApi(HowlingModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null HowlingApi.
    return Preconditions.checkNotNullFromProvides(instance.provideHowlingApi(retrofit));
  }
}
