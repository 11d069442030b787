/*
 * Supplies Dagger with an AlbumFollowApi built by AlbumFollowModule from a Retrofit. The instance
 * get() and the static provideAlbumFollowApi share one path: resolve Retrofit, call the module,
 * check the result. create() only stores the module and provider.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.follow.api.AlbumFollowApi;

import retrofit2.Retrofit;

public final class AlbumFollowModule_ProvideAlbumFollowApiFactory implements Factory<AlbumFollowApi> {
  private final AlbumFollowModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlbumFollowModule_ProvideAlbumFollowApiFactory(AlbumFollowModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlbumFollowApi get() {
    // Each get() asks retrofitProvider anew and calls the module again, and nothing is cached
    // here.
    return provideAlbumFollowApi(module, retrofitProvider.get());
  }

  public static AlbumFollowModule_ProvideAlbumFollowApiFactory create(AlbumFollowModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AlbumFollowModule_ProvideAlbumFollowApiFactory(module, retrofitProvider);
  }

  public static AlbumFollowApi provideAlbumFollowApi(AlbumFollowModule instance,
      Retrofit retrofit) {
    // A null from the module method throws here instead of being handed on to the requester.
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumFollowApi(retrofit));
  }
}
