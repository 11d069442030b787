/*
 * Adapts FavoriteModule's provideFavoriteModel method to Dagger's Factory interface. It holds the
 * module instance and a FavoriteRepository provider, and each get fetches a repository and calls
 * the module method with it.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteModule_ProvideFavoriteModelFactory implements Factory<FavoriteModel> {
  private final FavoriteModule module;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public FavoriteModule_ProvideFavoriteModelFactory(FavoriteModule module,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.module = module;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavoriteModel get() {
    return provideFavoriteModel(module, favoriteRepositoryProvider.get());
  }

  public static FavoriteModule_ProvideFavoriteModelFactory create(FavoriteModule module,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new FavoriteModule_ProvideFavoriteModelFactory(module, favoriteRepositoryProvider);
  }

  public static FavoriteModel provideFavoriteModel(FavoriteModule instance,
      FavoriteRepository favoriteRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null FavoriteModel
    // fails here instead of at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteModel(favoriteRepository));
  }
}
