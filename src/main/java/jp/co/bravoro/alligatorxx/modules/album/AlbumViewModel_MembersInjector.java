/*
 * Sets AlbumViewModel's package-visible albumModel field. injectMembers takes one value from the
 * provider on each call, while the static injectAlbumModel assigns a value already in hand.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumViewModel_MembersInjector implements MembersInjector<AlbumViewModel> {
  private final Provider<AlbumModel> albumModelProvider;

  public AlbumViewModel_MembersInjector(Provider<AlbumModel> albumModelProvider) {
    this.albumModelProvider = albumModelProvider;
  }

  public static MembersInjector<AlbumViewModel> create(Provider<AlbumModel> albumModelProvider) {
    return new AlbumViewModel_MembersInjector(albumModelProvider);
  }

  @Override
  public void injectMembers(AlbumViewModel instance) {
    injectAlbumModel(instance, albumModelProvider.get());
  }

  public static void injectAlbumModel(AlbumViewModel instance, AlbumModel albumModel) {
    instance.albumModel = albumModel;
  }
}
