/*
 * Dagger MembersInjector for AlbumFollowerModel. On each injectMembers call it asks each Provider
 * for a value and assigns it straight into the model's fields, which is why those fields are
 * package-private rather than private. The static inject methods let a caller set one field
 * directly.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApiService;

public final class AlbumFollowerModel_MembersInjector implements MembersInjector<AlbumFollowerModel> {
  private final Provider<AlbumApiService> albumApiServiceProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  public AlbumFollowerModel_MembersInjector(
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    this.albumApiServiceProvider = albumApiServiceProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
  }

  public static MembersInjector<AlbumFollowerModel> create(
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<AlbumRepository> albumRepositoryProvider) {
    return new AlbumFollowerModel_MembersInjector(albumApiServiceProvider, albumRepositoryProvider);
  }

  @Override
  public void injectMembers(AlbumFollowerModel instance) {
    // The service is set before the repository; neither assignment depends on the other.
    injectAlbumApiService(instance, albumApiServiceProvider.get());
    injectAlbumRepository(instance, albumRepositoryProvider.get());
  }

  public static void injectAlbumApiService(AlbumFollowerModel instance,
      AlbumApiService albumApiService) {
    instance.albumApiService = albumApiService;
  }

  public static void injectAlbumRepository(AlbumFollowerModel instance,
      AlbumRepository albumRepository) {
    instance.albumRepository = albumRepository;
  }
}
