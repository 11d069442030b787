/*
 * Supplies a BlockApi on demand: get pulls a Retrofit from the injected provider and passes it,
 * with the held BlockModule, to the static provideBlockApi, which delegates to the module and
 * refuses a null result.
 */
package jp.co.bravoro.alligatorxx.modules.block.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.block.api.BlockApi;

import retrofit2.Retrofit;

public final class BlockModule_ProvideBlockApiFactory implements Factory<BlockApi> {
  private final BlockModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BlockModule_ProvideBlockApiFactory(BlockModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlockApi get() {
    // The provider is asked again on every get, so whether callers share one Retrofit depends on
    // how Retrofit is bound.
    return provideBlockApi(module, retrofitProvider.get());
  }

  public static BlockModule_ProvideBlockApiFactory create(BlockModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BlockModule_ProvideBlockApiFactory(module, retrofitProvider);
  }

  public static BlockApi provideBlockApi(BlockModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null BlockApi.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockApi(retrofit));
  }
}
