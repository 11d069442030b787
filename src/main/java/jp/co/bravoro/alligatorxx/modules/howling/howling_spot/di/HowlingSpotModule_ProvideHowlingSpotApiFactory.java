/*
 * Supplies a HowlingSpotApi to Dagger by passing a Retrofit, taken from the stored provider, to
 * the module's provideHowlingSpotApi. get resolves Retrofit on every call and then delegates to
 * the static helper.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.HowlingSpotApi;

import retrofit2.Retrofit;

public final class HowlingSpotModule_ProvideHowlingSpotApiFactory implements Factory<HowlingSpotApi> {
  private final HowlingSpotModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HowlingSpotModule_ProvideHowlingSpotApiFactory(HowlingSpotModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HowlingSpotApi get() {
    return provideHowlingSpotApi(module, retrofitProvider.get());
  }

  public static HowlingSpotModule_ProvideHowlingSpotApiFactory create(HowlingSpotModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HowlingSpotModule_ProvideHowlingSpotApiFactory(module, retrofitProvider);
  }

  public static HowlingSpotApi provideHowlingSpotApi(HowlingSpotModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API fails here
    // rather than at a later call site.
    return Preconditions.checkNotNullFromProvides(instance.provideHowlingSpotApi(retrofit));
  }
}
