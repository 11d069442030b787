/*
 * Creates LikeFollowerRepository objects for Dagger from a database provider and a like API
 * service provider. get() pulls one value from each provider and forwards them through
 * newInstance, which calls the constructor with the database first and the service second.
 * create() wraps a pair of providers in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService;

public final class LikeFollowerRepository_Factory implements Factory<LikeFollowerRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<LikeApiService> likeApiServiceProvider;

  public LikeFollowerRepository_Factory(Provider<Database> databaseProvider,
      Provider<LikeApiService> likeApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.likeApiServiceProvider = likeApiServiceProvider;
  }

  @Override
  public LikeFollowerRepository get() {
    // Each call builds a new repository; whether the database and service objects are shared
    // depends on their own bindings.
    return newInstance(databaseProvider.get(), likeApiServiceProvider.get());
  }

  public static LikeFollowerRepository_Factory create(Provider<Database> databaseProvider,
      Provider<LikeApiService> likeApiServiceProvider) {
    return new LikeFollowerRepository_Factory(databaseProvider, likeApiServiceProvider);
  }

  public static LikeFollowerRepository newInstance(Database database,
      LikeApiService likeApiService) {
    return new LikeFollowerRepository(database, likeApiService);
  }
}
