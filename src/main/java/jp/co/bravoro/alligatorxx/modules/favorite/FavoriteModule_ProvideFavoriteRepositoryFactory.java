/*
 * Adapts FavoriteModule's provideFavoriteRepository method to Dagger's Factory interface. It holds
 * the module instance and a Database provider, and each get fetches a Database and calls the
 * module method with it.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class FavoriteModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  private final FavoriteModule module;

  private final Provider<Database> databaseProvider;

  public FavoriteModule_ProvideFavoriteRepositoryFactory(FavoriteModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteRepository get() {
    return provideFavoriteRepository(module, databaseProvider.get());
  }

  public static FavoriteModule_ProvideFavoriteRepositoryFactory create(FavoriteModule module,
      Provider<Database> databaseProvider) {
    return new FavoriteModule_ProvideFavoriteRepositoryFactory(module, databaseProvider);
  }

  public static FavoriteRepository provideFavoriteRepository(FavoriteModule instance,
      Database database) {
    // A null result from the module method throws here, so consumers never receive a null
    // FavoriteRepository through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteRepository(database));
  }
}
