/*
 * Supplies an IAlbumApi that AlbumModule builds from a Retrofit instance, for callers that hold a
 * Factory or Provider. get() pulls a Retrofit from the injected provider on every call and passes
 * it to the static provideIAlbumApi, which delegates to the module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.api.IAlbumApi;

import retrofit2.Retrofit;

public final class AlbumModule_ProvideIAlbumApiFactory implements Factory<IAlbumApi> {
  private final AlbumModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlbumModule_ProvideIAlbumApiFactory(
      AlbumModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAlbumApi get() {
    // The Retrofit lookup happens on each call, so whether calls share one Retrofit depends on how
    // retrofitProvider was built.
    return provideIAlbumApi(module, retrofitProvider.get());
  }

  public static AlbumModule_ProvideIAlbumApiFactory create(
      AlbumModule module, Provider<Retrofit> retrofitProvider) {
    return new AlbumModule_ProvideIAlbumApiFactory(module, retrofitProvider);
  }

  public static IAlbumApi provideIAlbumApi(AlbumModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideIAlbumApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
