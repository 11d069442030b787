/*
 * Fills the albumFollowerModel field of an AlbumFollowerItemViewModel from a Provider. create
 * wraps a provider in a new injector, and injectMembers pulls a model from the provider and hands
 * it to the static setter, which writes the package-visible field directly.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumFollowerItemViewModel_MembersInjector implements MembersInjector<AlbumFollowerItemViewModel> {
  private final Provider<AlbumFollowerModel> albumFollowerModelProvider;

  public AlbumFollowerItemViewModel_MembersInjector(
      Provider<AlbumFollowerModel> albumFollowerModelProvider) {
    this.albumFollowerModelProvider = albumFollowerModelProvider;
  }

  public static MembersInjector<AlbumFollowerItemViewModel> create(
      Provider<AlbumFollowerModel> albumFollowerModelProvider) {
    return new AlbumFollowerItemViewModel_MembersInjector(albumFollowerModelProvider);
  }

  @Override
  public void injectMembers(AlbumFollowerItemViewModel instance) {
    // get is called on every injection, so each row's view model receives whatever model the
    // provider supplies at that moment.
    injectAlbumFollowerModel(instance, albumFollowerModelProvider.get());
  }

  public static void injectAlbumFollowerModel(AlbumFollowerItemViewModel instance,
      AlbumFollowerModel albumFollowerModel) {
    instance.albumFollowerModel = albumFollowerModel;
  }
}
