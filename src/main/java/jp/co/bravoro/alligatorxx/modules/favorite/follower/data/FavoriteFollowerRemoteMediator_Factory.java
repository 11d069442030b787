/*
 * Builds FavoriteFollowerRemoteMediator instances for Dagger. It holds one Provider for each
 * constructor argument. get() pulls a value from every provider in the constructor's parameter
 * order and hands them to newInstance, which calls the constructor. create() only wraps a set of
 * providers and resolves none of them, so no dependency is looked up until get() runs. A change to
 * the mediator's constructor needs matching changes to the fields, get(), create() and
 * newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService;
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter;

public final class FavoriteFollowerRemoteMediator_Factory implements Factory<FavoriteFollowerRemoteMediator> {
  /**
   * publicKey and keyword both come from providers of plain String, so only their position keeps
   * them apart. Swapping those two arguments would still compile and would silently mix the
   * values.
   */
  private final Provider<String> publicKeyProvider;

  private final Provider<String> keywordProvider;

  private final Provider<ListFilter.Sort> sortProvider;

  private final Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider;

  private final Provider<FavoriteApiService> favoriteApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public FavoriteFollowerRemoteMediator_Factory(Provider<String> publicKeyProvider,
      Provider<String> keywordProvider, Provider<ListFilter.Sort> sortProvider,
      Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.publicKeyProvider = publicKeyProvider;
    this.keywordProvider = keywordProvider;
    this.sortProvider = sortProvider;
    this.favoriteFollowerRepositoryProvider = favoriteFollowerRepositoryProvider;
    this.favoriteApiServiceProvider = favoriteApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteFollowerRemoteMediator get() {
    // Every call resolves all six providers again and builds a new mediator; this class caches
    // nothing. Whether a provider hands back a shared or a fresh object depends on that provider's
    // own binding.
    return newInstance(publicKeyProvider.get(), keywordProvider.get(), sortProvider.get(), favoriteFollowerRepositoryProvider.get(), favoriteApiServiceProvider.get(), databaseProvider.get());
  }

  public static FavoriteFollowerRemoteMediator_Factory create(
      Provider<String> publicKeyProvider, Provider<String> keywordProvider,
      Provider<ListFilter.Sort> sortProvider,
      Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new FavoriteFollowerRemoteMediator_Factory(publicKeyProvider, keywordProvider, sortProvider, favoriteFollowerRepositoryProvider, favoriteApiServiceProvider, databaseProvider);
  }

  /**
   * Forwards already resolved values to the constructor in the order it expects, with no null
   * checks made here.
   */
  public static FavoriteFollowerRemoteMediator newInstance(String publicKey, String keyword,
      ListFilter.Sort sort, FavoriteFollowerRepository favoriteFollowerRepository,
      FavoriteApiService favoriteApiService, Database database) {
    return new FavoriteFollowerRemoteMediator(publicKey, keyword, sort, favoriteFollowerRepository, favoriteApiService, database);
  }
}
