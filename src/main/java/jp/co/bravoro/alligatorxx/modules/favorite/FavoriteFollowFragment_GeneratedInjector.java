/*
 * Declares the single method, taking a FavoriteFollowFragment, through which an implementing
 * component injects that fragment.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

public interface FavoriteFollowFragment_GeneratedInjector {
  void injectFavoriteFollowFragment(FavoriteFollowFragment favoriteFollowFragment);
}
