/*
 * Declares the method through which an injection component supplies an AlbumFragment's
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.album;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment fragment);
}
