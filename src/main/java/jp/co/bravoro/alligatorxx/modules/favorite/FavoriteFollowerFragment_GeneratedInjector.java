/*
 * Declares the single method, taking a FavoriteFollowerFragment, through which an implementing
 * component injects that fragment.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

public interface FavoriteFollowerFragment_GeneratedInjector {
  void injectFavoriteFollowerFragment(FavoriteFollowerFragment favoriteFollowerFragment);
}
