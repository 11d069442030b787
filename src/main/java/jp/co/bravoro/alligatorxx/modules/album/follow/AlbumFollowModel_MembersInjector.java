/*
 * Fills the model's two injected fields from providers. injectMembers reads the API service
 * provider first and the repository provider second, then assigns each through its static helper;
 * the helpers write the package-visible fields directly, so those fields cannot be private.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;

public final class AlbumFollowModel_MembersInjector implements MembersInjector<AlbumFollowModel> {
  private final Provider<AlbumApiService> albumApiServiceProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  public AlbumFollowModel_MembersInjector(Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    this.albumApiServiceProvider = albumApiServiceProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
  }

  public static MembersInjector<AlbumFollowModel> create(
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    return new AlbumFollowModel_MembersInjector(albumApiServiceProvider, albumRepositoryProvider);
  }

  @Override
  public void injectMembers(AlbumFollowModel instance) {
    // Each provider is read once per injection, so whether the model shares these objects with
    // other users depends on how the providers are scoped.
    injectAlbumApiService(instance, albumApiServiceProvider.get());
    injectAlbumRepository(instance, albumRepositoryProvider.get());
  }

  public static void injectAlbumApiService(AlbumFollowModel instance,
      AlbumApiService albumApiService) {
    instance.albumApiService = albumApiService;
  }

  public static void injectAlbumRepository(AlbumFollowModel instance,
      AlbumRepository albumRepository) {
    instance.albumRepository = albumRepository;
  }
}
