/*
 * Supplies the FootprintFollowerApi binding by delegating to
 * FootprintFollowerModule.provideFootprintFollowerApi. The module instance is fixed at
 * construction. The Retrofit instance is taken from its provider each time get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.footprint.follower.api.FootprintFollowerApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FootprintFollowerModule_ProvideFootprintFollowerApiFactory implements Factory<FootprintFollowerApi> {
  private final FootprintFollowerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FootprintFollowerModule_ProvideFootprintFollowerApiFactory(FootprintFollowerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FootprintFollowerApi get() {
    return provideFootprintFollowerApi(module, retrofitProvider.get());
  }

  public static FootprintFollowerModule_ProvideFootprintFollowerApiFactory create(
      FootprintFollowerModule module, Provider<Retrofit> retrofitProvider) {
    return new FootprintFollowerModule_ProvideFootprintFollowerApiFactory(module, retrofitProvider);
  }

  public static FootprintFollowerApi provideFootprintFollowerApi(FootprintFollowerModule instance,
      Retrofit retrofit) {
    // A provides method may not yield null. checkNotNullFromProvides throws a NullPointerException
    // if the module returns null, instead of handing null on to every class that depends on the
    // API.
    return Preconditions.checkNotNullFromProvides(instance.provideFootprintFollowerApi(retrofit));
  }
}
