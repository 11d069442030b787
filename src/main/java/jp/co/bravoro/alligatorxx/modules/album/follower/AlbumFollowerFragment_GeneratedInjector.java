/*
 * Declares the method through which an injection component supplies an AlbumFollowerFragment's
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower;

public interface AlbumFollowerFragment_GeneratedInjector {
  void injectAlbumFollowerFragment(AlbumFollowerFragment fragment);
}
