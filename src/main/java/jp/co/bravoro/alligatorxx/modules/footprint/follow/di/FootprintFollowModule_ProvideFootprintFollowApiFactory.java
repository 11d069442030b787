/*
 * Supplies FootprintFollowApi instances by asking FootprintFollowModule to build one from a
 * Retrofit obtained through a provider. get() resolves the Retrofit and hands it to the static
 * helper, which passes on the module's result and throws NullPointerException if that result is
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApi;

import retrofit2.Retrofit;

public final class FootprintFollowModule_ProvideFootprintFollowApiFactory implements Factory<FootprintFollowApi> {
  private final FootprintFollowModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FootprintFollowModule_ProvideFootprintFollowApiFactory(FootprintFollowModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FootprintFollowApi get() {
    // The class keeps no instance of its own, so each call looks up Retrofit again and calls the
    // module again.
    return provideFootprintFollowApi(module, retrofitProvider.get());
  }

  public static FootprintFollowModule_ProvideFootprintFollowApiFactory create(
      FootprintFollowModule module, Provider<Retrofit> retrofitProvider) {
    return new FootprintFollowModule_ProvideFootprintFollowApiFactory(module, retrofitProvider);
  }

  public static FootprintFollowApi provideFootprintFollowApi(FootprintFollowModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFootprintFollowApi(retrofit));
  }
}
