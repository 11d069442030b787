/*
 * Builds LikeFollowRemoteMediator objects for Dagger from four providers: a String, the
 * like-follow repository, the like API service and the database. The static create() only stores
 * the providers, so nothing is resolved until get() runs. Each get() reads every provider and
 * passes the values, in constructor order, to newInstance, which calls the constructor, so each
 * call yields a new mediator.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService;

public final class LikeFollowRemoteMediator_Factory implements Factory<LikeFollowRemoteMediator> {
  /**
   * Supplies the String that becomes the mediator's first constructor argument; it is read at
   * get() time, like the other three providers.
   */
  private final Provider<String> publicKeyProvider;

  private final Provider<LikeFollowRepository> likeFollowRepositoryProvider;

  private final Provider<LikeApiService> likeApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public LikeFollowRemoteMediator_Factory(Provider<String> publicKeyProvider,
      Provider<LikeFollowRepository> likeFollowRepositoryProvider,
      Provider<LikeApiService> likeApiServiceProvider, Provider<Database> databaseProvider) {
    this.publicKeyProvider = publicKeyProvider;
    this.likeFollowRepositoryProvider = likeFollowRepositoryProvider;
    this.likeApiServiceProvider = likeApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LikeFollowRemoteMediator get() {
    // The providers are read in argument order on every call, so each mediator receives whatever
    // each provider returns at that moment.
    return newInstance(publicKeyProvider.get(), likeFollowRepositoryProvider.get(), likeApiServiceProvider.get(), databaseProvider.get());
  }

  public static LikeFollowRemoteMediator_Factory create(Provider<String> publicKeyProvider,
      Provider<LikeFollowRepository> likeFollowRepositoryProvider,
      Provider<LikeApiService> likeApiServiceProvider, Provider<Database> databaseProvider) {
    return new LikeFollowRemoteMediator_Factory(publicKeyProvider, likeFollowRepositoryProvider, likeApiServiceProvider, databaseProvider);
  }

  /**
   * Builds a mediator directly from already-resolved values, without providers; the argument order
   * must match the mediator's constructor.
   */
  public static LikeFollowRemoteMediator newInstance(String publicKey,
      LikeFollowRepository likeFollowRepository, LikeApiService likeApiService,
      Database database) {
    return new LikeFollowRemoteMediator(publicKey, likeFollowRepository, likeApiService, database);
  }
}
