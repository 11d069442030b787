/*
 * Supplies LikeFollowRepository to Dagger from a database provider and a like API service
 * provider. create() only stores the two providers. Each get() reads both and passes them to
 * newInstance, which calls the constructor, so every call builds a separate repository.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService;

public final class LikeFollowRepository_Factory implements Factory<LikeFollowRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<LikeApiService> likeApiServiceProvider;

  public LikeFollowRepository_Factory(Provider<Database> databaseProvider,
      Provider<LikeApiService> likeApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.likeApiServiceProvider = likeApiServiceProvider;
  }

  @Override
  public LikeFollowRepository get() {
    // The database is read before the API service; if either provider throws, the repository
    // constructor never runs.
    return newInstance(databaseProvider.get(), likeApiServiceProvider.get());
  }

  public static LikeFollowRepository_Factory create(Provider<Database> databaseProvider,
      Provider<LikeApiService> likeApiServiceProvider) {
    return new LikeFollowRepository_Factory(databaseProvider, likeApiServiceProvider);
  }

  public static LikeFollowRepository newInstance(Database database,
      LikeApiService likeApiService) {
    return new LikeFollowRepository(database, likeApiService);
  }
}
