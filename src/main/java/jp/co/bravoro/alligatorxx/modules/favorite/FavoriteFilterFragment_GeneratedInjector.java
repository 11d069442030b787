/*
 * Declares the single method, taking a FavoriteFilterFragment, through which an implementing
 * component injects that fragment.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

public interface FavoriteFilterFragment_GeneratedInjector {
  void injectFavoriteFilterFragment(FavoriteFilterFragment favoriteFilterFragment);
}
