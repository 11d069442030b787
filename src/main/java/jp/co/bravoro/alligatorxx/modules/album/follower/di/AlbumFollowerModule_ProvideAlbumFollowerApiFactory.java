/*
 * Supplies the AlbumFollowerApi binding by calling provideAlbumFollowerApi on the
 * AlbumFollowerModule with a Retrofit taken from its provider. The static provideAlbumFollowerApi
 * passes the module's result through Preconditions.checkNotNullFromProvides, so a null return
 * fails at injection time.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.follower.api.AlbumFollowerApi;

import retrofit2.Retrofit;

public final class AlbumFollowerModule_ProvideAlbumFollowerApiFactory implements Factory<AlbumFollowerApi> {
  private final AlbumFollowerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlbumFollowerModule_ProvideAlbumFollowerApiFactory(AlbumFollowerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlbumFollowerApi get() {
    // Retrofit is fetched only when an API is requested, not in the constructor. This factory
    // keeps no copy of the result, so each call returns whatever the module method produces.
    return provideAlbumFollowerApi(module, retrofitProvider.get());
  }

  public static AlbumFollowerModule_ProvideAlbumFollowerApiFactory create(AlbumFollowerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AlbumFollowerModule_ProvideAlbumFollowerApiFactory(module, retrofitProvider);
  }

  public static AlbumFollowerApi provideAlbumFollowerApi(AlbumFollowerModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumFollowerApi(retrofit));
  }
}
