/*
 * Builds LikeFollowerRemoteMediator instances for Dagger from four providers: a String key, the
 * follower repository, the like API service and the database. The providers are stored once, at
 * construction. Each get() asks every provider for a value and hands the values to newInstance,
 * which calls the constructor in that fixed order. create() is the static entry point that wires
 * the providers, and newInstance lets callers pass objects they already hold.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService;

public final class LikeFollowerRemoteMediator_Factory implements Factory<LikeFollowerRemoteMediator> {
  /**
   * Only the Provider is kept, so the String is requested from its binding again on each get()
   * rather than fixed when the factory is built.
   */
  private final Provider<String> publicKeyProvider;

  private final Provider<LikeFollowerRepository> likeFollowerRepositoryProvider;

  private final Provider<LikeApiService> likeApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public LikeFollowerRemoteMediator_Factory(Provider<String> publicKeyProvider,
      Provider<LikeFollowerRepository> likeFollowerRepositoryProvider,
      Provider<LikeApiService> likeApiServiceProvider, Provider<Database> databaseProvider) {
    this.publicKeyProvider = publicKeyProvider;
    this.likeFollowerRepositoryProvider = likeFollowerRepositoryProvider;
    this.likeApiServiceProvider = likeApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LikeFollowerRemoteMediator get() {
    // The providers are queried in constructor-argument order on each call, so every call makes a
    // new mediator. If any provider throws, no mediator is built.
    return newInstance(publicKeyProvider.get(), likeFollowerRepositoryProvider.get(), likeApiServiceProvider.get(), databaseProvider.get());
  }

  public static LikeFollowerRemoteMediator_Factory create(Provider<String> publicKeyProvider,
      Provider<LikeFollowerRepository> likeFollowerRepositoryProvider,
      Provider<LikeApiService> likeApiServiceProvider, Provider<Database> databaseProvider) {
    return new LikeFollowerRemoteMediator_Factory(publicKeyProvider, likeFollowerRepositoryProvider, likeApiServiceProvider, databaseProvider);
  }

  public static LikeFollowerRemoteMediator newInstance(String publicKey,
      LikeFollowerRepository likeFollowerRepository, LikeApiService likeApiService,
      Database database) {
    return new LikeFollowerRemoteMediator(publicKey, likeFollowerRepository, likeApiService, database);
  }
}
