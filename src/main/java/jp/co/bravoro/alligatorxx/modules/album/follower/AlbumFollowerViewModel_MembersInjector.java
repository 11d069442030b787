/*
 * Dagger MembersInjector for AlbumFollowerViewModel. It takes the model from its Provider on each
 * injectMembers call and assigns it to the package-private field.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFollowerViewModel_MembersInjector implements MembersInjector<AlbumFollowerViewModel> {
  private final Provider<AlbumFollowerModel> albumFollowerModelProvider;

  public AlbumFollowerViewModel_MembersInjector(
      Provider<AlbumFollowerModel> albumFollowerModelProvider) {
    this.albumFollowerModelProvider = albumFollowerModelProvider;
  }

  public static MembersInjector<AlbumFollowerViewModel> create(
      Provider<AlbumFollowerModel> albumFollowerModelProvider) {
    return new AlbumFollowerViewModel_MembersInjector(albumFollowerModelProvider);
  }

  @Override
  public void injectMembers(AlbumFollowerViewModel instance) {
    // The provider is asked on every call, so what each view model receives is whatever that
    // Provider returns.
    injectAlbumFollowerModel(instance, albumFollowerModelProvider.get());
  }

  public static void injectAlbumFollowerModel(AlbumFollowerViewModel instance,
      AlbumFollowerModel albumFollowerModel) {
    instance.albumFollowerModel = albumFollowerModel;
  }
}
