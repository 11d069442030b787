/*
 * Builds FavoriteFollowerViewModel instances for Dagger. get takes a fresh FavoriteModel from the
 * provider on every call and passes it to newInstance, while create and newInstance build the
 * factory or the view model directly.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteFollowerViewModel_Factory implements Factory<FavoriteFollowerViewModel> {
  private final Provider<FavoriteModel> favoriteModelProvider;

  public FavoriteFollowerViewModel_Factory(Provider<FavoriteModel> favoriteModelProvider) {
    this.favoriteModelProvider = favoriteModelProvider;
  }

  @Override
  public FavoriteFollowerViewModel get() {
    return newInstance(favoriteModelProvider.get());
  }

  public static FavoriteFollowerViewModel_Factory create(
      Provider<FavoriteModel> favoriteModelProvider) {
    return new FavoriteFollowerViewModel_Factory(favoriteModelProvider);
  }

  public static FavoriteFollowerViewModel newInstance(FavoriteModel favoriteModel) {
    return new FavoriteFollowerViewModel(favoriteModel);
  }
}
