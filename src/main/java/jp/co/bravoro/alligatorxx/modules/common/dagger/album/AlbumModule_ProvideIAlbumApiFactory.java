/*
 * Exposes AlbumModule.provideIAlbumApi(Retrofit) as a Dagger Factory, pairing the module with a
 * Retrofit provider so the module can build the API from that client.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.api.IAlbumApi;

import retrofit2.Retrofit;

public final class AlbumModule_ProvideIAlbumApiFactory implements Factory<IAlbumApi> {
  private final AlbumModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlbumModule_ProvideIAlbumApiFactory(AlbumModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAlbumApi get() {
    // Retrofit is fetched at each get() rather than at construction, so whatever caching the
    // passed Provider applies decides whether clients are shared.
    return provideIAlbumApi(module, retrofitProvider.get());
  }

  public static AlbumModule_ProvideIAlbumApiFactory create(AlbumModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AlbumModule_ProvideIAlbumApiFactory(module, retrofitProvider);
  }

  public static IAlbumApi provideIAlbumApi(AlbumModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIAlbumApi(retrofit));
  }
}
