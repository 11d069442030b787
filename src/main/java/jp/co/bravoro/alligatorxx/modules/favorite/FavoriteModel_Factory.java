/*
 * Creates FavoriteModel instances for Dagger by taking a FavoriteRepository from the provider on
 * each get and passing it to newInstance. Nothing is cached here, so any scoping must come from
 * whatever wraps this factory.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteModel_Factory implements Factory<FavoriteModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public FavoriteModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavoriteModel get() {
    return newInstance(favoriteRepositoryProvider.get());
  }

  public static FavoriteModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new FavoriteModel_Factory(favoriteRepositoryProvider);
  }

  public static FavoriteModel newInstance(FavoriteRepository favoriteRepository) {
    return new FavoriteModel(favoriteRepository);
  }
}
