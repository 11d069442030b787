/*
 * Fills the albumFollowerListAdapter field of an AlbumFollowerFragment from a Provider. create
 * wraps a provider in a new injector, and injectMembers requests an adapter from that provider and
 * hands it to the static setter, which assigns the package-visible field directly.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumFollowerFragment_MembersInjector implements MembersInjector<AlbumFollowerFragment> {
  private final Provider<AlbumFollowerAdapter> albumFollowerListAdapterProvider;

  public AlbumFollowerFragment_MembersInjector(
      Provider<AlbumFollowerAdapter> albumFollowerListAdapterProvider) {
    this.albumFollowerListAdapterProvider = albumFollowerListAdapterProvider;
  }

  public static MembersInjector<AlbumFollowerFragment> create(
      Provider<AlbumFollowerAdapter> albumFollowerListAdapterProvider) {
    return new AlbumFollowerFragment_MembersInjector(albumFollowerListAdapterProvider);
  }

  @Override
  public void injectMembers(AlbumFollowerFragment instance) {
    // A provider that builds a new adapter per get gives each injection its own adapter rather
    // than a shared one.
    injectAlbumFollowerListAdapter(instance, albumFollowerListAdapterProvider.get());
  }

  public static void injectAlbumFollowerListAdapter(AlbumFollowerFragment instance,
      AlbumFollowerAdapter albumFollowerListAdapter) {
    instance.albumFollowerListAdapter = albumFollowerListAdapter;
  }
}
