/*
 * Assembles FavoriteFilterViewModel from a FavoriteFilterRepository and a
 * UserPreferencesRepository, each held behind its own provider. get resolves both providers and
 * forwards them to newInstance, the single place the constructor is called. create is the static
 * entry point that wraps the providers. The factory caches nothing, so each get yields a new view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository;

public final class FavoriteFilterViewModel_Factory implements Factory<FavoriteFilterViewModel> {
  private final Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public FavoriteFilterViewModel_Factory(
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.favoriteFilterRepositoryProvider = favoriteFilterRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public FavoriteFilterViewModel get() {
    // The filter repository comes first and the user preferences second, matching the parameter
    // order of newInstance and the constructor.
    return newInstance(favoriteFilterRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static FavoriteFilterViewModel_Factory create(
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new FavoriteFilterViewModel_Factory(favoriteFilterRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static FavoriteFilterViewModel newInstance(
      FavoriteFilterRepository favoriteFilterRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new FavoriteFilterViewModel(favoriteFilterRepository, userPreferencesRepository);
  }
}
