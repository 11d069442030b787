/*
 * Declares the single method, taking a FavoriteFragment, through which an implementing component
 * injects that fragment.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
