/*
 * Builds FavoriteFollowViewModel instances for Dagger. get takes a fresh FavoriteModel from the
 * provider on each call and passes it to newInstance, while create and newInstance build the
 * factory or the view model directly.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteFollowViewModel_Factory implements Factory<FavoriteFollowViewModel> {
  private final Provider<FavoriteModel> favoriteModelProvider;

  public FavoriteFollowViewModel_Factory(Provider<FavoriteModel> favoriteModelProvider) {
    this.favoriteModelProvider = favoriteModelProvider;
  }

  @Override
  public FavoriteFollowViewModel get() {
    return newInstance(favoriteModelProvider.get());
  }

  public static FavoriteFollowViewModel_Factory create(
      Provider<FavoriteModel> favoriteModelProvider) {
    return new FavoriteFollowViewModel_Factory(favoriteModelProvider);
  }

  public static FavoriteFollowViewModel newInstance(FavoriteModel favoriteModel) {
    return new FavoriteFollowViewModel(favoriteModel);
  }
}
