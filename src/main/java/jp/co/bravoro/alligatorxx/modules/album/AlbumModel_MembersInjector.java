/*
 * Fills AlbumModel's two injected fields from providers: injectMembers draws one instance from
 * each provider and assigns it directly. The static inject methods let a component set either
 * field on its own.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumModel_MembersInjector implements MembersInjector<AlbumModel> {
  private final Provider<AlbumApiService> albumApiServiceProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  public AlbumModel_MembersInjector(Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    this.albumApiServiceProvider = albumApiServiceProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
  }

  public static MembersInjector<AlbumModel> create(
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    return new AlbumModel_MembersInjector(albumApiServiceProvider, albumRepositoryProvider);
  }

  @Override
  public void injectMembers(AlbumModel instance) {
    // Each call draws a fresh value from its provider. Whether that value is shared depends on how
    // the provider is bound.
    injectAlbumApiService(instance, albumApiServiceProvider.get());
    injectAlbumRepository(instance, albumRepositoryProvider.get());
  }

  public static void injectAlbumApiService(AlbumModel instance, AlbumApiService albumApiService) {
    instance.albumApiService = albumApiService;
  }

  public static void injectAlbumRepository(AlbumModel instance, AlbumRepository albumRepository) {
    instance.albumRepository = albumRepository;
  }
}
