/*
 * Builds a FavoriteViewModel for dependency injection by pulling a FavoriteModel and a
 * FavoriteRepository from the two stored providers and passing both to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<FavoriteModel> favoriteModelProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public FavoriteViewModel_Factory(Provider<FavoriteModel> favoriteModelProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteModelProvider = favoriteModelProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // The providers are read on every call, so each get() constructs a new view model, but whether
    // the model and repository are new or shared depends on how those providers are bound.
    return newInstance(favoriteModelProvider.get(), favoriteRepositoryProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<FavoriteModel> favoriteModelProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new FavoriteViewModel_Factory(favoriteModelProvider, favoriteRepositoryProvider);
  }

  // Static so generated components can construct the view model directly from instances they
  // already hold, without a factory object.
  public static FavoriteViewModel newInstance(FavoriteModel favoriteModel,
      FavoriteRepository favoriteRepository) {
    return new FavoriteViewModel(favoriteModel, favoriteRepository);
  }
}
