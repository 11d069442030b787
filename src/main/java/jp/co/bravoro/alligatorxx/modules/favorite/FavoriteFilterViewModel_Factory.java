/*
 * Builds FavoriteFilterViewModel instances for Dagger. get takes a fresh FavoriteModel from the
 * provider on each call and passes it to newInstance, while create and newInstance build the
 * factory or the view model directly.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteFilterViewModel_Factory implements Factory<FavoriteFilterViewModel> {
  private final Provider<FavoriteModel> favoriteModelProvider;

  public FavoriteFilterViewModel_Factory(Provider<FavoriteModel> favoriteModelProvider) {
    this.favoriteModelProvider = favoriteModelProvider;
  }

  @Override
  public FavoriteFilterViewModel get() {
    return newInstance(favoriteModelProvider.get());
  }

  public static FavoriteFilterViewModel_Factory create(
      Provider<FavoriteModel> favoriteModelProvider) {
    return new FavoriteFilterViewModel_Factory(favoriteModelProvider);
  }

  public static FavoriteFilterViewModel newInstance(FavoriteModel favoriteModel) {
    return new FavoriteFilterViewModel(favoriteModel);
  }
}
