/*
 * Sets the fragment's adapter field from a provider. injectMembers asks the provider for an
 * adapter on each call, and the static injectAlbumFollowListAdapter writes straight to the
 * package-visible field, so that field cannot be private.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFollowFragment_MembersInjector implements MembersInjector<AlbumFollowFragment> {
  private final Provider<AlbumFollowAdapter> albumFollowListAdapterProvider;

  public AlbumFollowFragment_MembersInjector(Provider<AlbumFollowAdapter> albumFollowListAdapterProvider) {
    this.albumFollowListAdapterProvider = albumFollowListAdapterProvider;
  }

  public static MembersInjector<AlbumFollowFragment> create(
      Provider<AlbumFollowAdapter> albumFollowListAdapterProvider) {
    return new AlbumFollowFragment_MembersInjector(albumFollowListAdapterProvider);
  }

  @Override
  public void injectMembers(AlbumFollowFragment instance) {
    // The provider is read once per injection, so each injected fragment gets whatever adapter the
    // provider returns at that moment.
    injectAlbumFollowListAdapter(instance, albumFollowListAdapterProvider.get());
  }

  public static void injectAlbumFollowListAdapter(AlbumFollowFragment instance,
      AlbumFollowAdapter albumFollowListAdapter) {
    instance.albumFollowListAdapter = albumFollowListAdapter;
  }
}
