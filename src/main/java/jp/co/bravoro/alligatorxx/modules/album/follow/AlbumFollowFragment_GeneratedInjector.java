/*
 * Declares the method through which an injection component supplies an AlbumFollowFragment's
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow;

public interface AlbumFollowFragment_GeneratedInjector {
  void injectAlbumFollowFragment(AlbumFollowFragment fragment);
}
