/*
 * Declares the injection entry point that fills an AlbumFragment's dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
