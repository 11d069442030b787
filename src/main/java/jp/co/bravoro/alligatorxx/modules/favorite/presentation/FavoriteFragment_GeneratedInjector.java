/*
 * Declares the method Hilt uses to inject dependencies into a FavoriteFragment.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.presentation;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
