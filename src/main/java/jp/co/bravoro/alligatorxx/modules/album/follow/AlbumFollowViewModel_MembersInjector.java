/*
 * Fills the albumFollowModel field of an AlbumFollowViewModel from a Provider. create wraps a
 * provider in a new injector, and injectMembers asks that provider for a model and passes it to
 * the static setter, which writes the package-visible field directly.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumFollowViewModel_MembersInjector implements MembersInjector<AlbumFollowViewModel> {
  private final Provider<AlbumFollowModel> albumFollowModelProvider;

  public AlbumFollowViewModel_MembersInjector(Provider<AlbumFollowModel> albumFollowModelProvider) {
    this.albumFollowModelProvider = albumFollowModelProvider;
  }

  public static MembersInjector<AlbumFollowViewModel> create(
      Provider<AlbumFollowModel> albumFollowModelProvider) {
    return new AlbumFollowViewModel_MembersInjector(albumFollowModelProvider);
  }

  @Override
  public void injectMembers(AlbumFollowViewModel instance) {
    // Calls get on every injection and caches nothing here, so each view model receives whatever
    // the provider supplies at that moment.
    injectAlbumFollowModel(instance, albumFollowModelProvider.get());
  }

  public static void injectAlbumFollowModel(AlbumFollowViewModel instance,
      AlbumFollowModel albumFollowModel) {
    instance.albumFollowModel = albumFollowModel;
  }
}
