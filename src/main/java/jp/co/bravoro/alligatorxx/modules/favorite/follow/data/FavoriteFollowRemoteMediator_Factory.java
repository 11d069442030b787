/*
 * Builds FavoriteFollowRemoteMediator objects for Dagger by holding one Provider per constructor
 * argument and resolving all six each time get runs. create wraps the providers in a factory, get
 * pulls a value from each provider in argument order, and newInstance passes those values straight
 * to the mediator constructor. All three members must therefore keep the same parameter order.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService;
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter;

public final class FavoriteFollowRemoteMediator_Factory implements Factory<FavoriteFollowRemoteMediator> {
  /**
   * The public key and the keyword are both plain Strings, so only their position tells them
   * apart. Swapping them in the constructor, create, get or newInstance would still compile but
   * would hand the mediator the wrong values.
   */
  private final Provider<String> publicKeyProvider;

  private final Provider<String> keywordProvider;

  private final Provider<ListFilter.Sort> sortProvider;

  private final Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider;

  private final Provider<FavoriteApiService> favoriteApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public FavoriteFollowRemoteMediator_Factory(Provider<String> publicKeyProvider,
      Provider<String> keywordProvider, Provider<ListFilter.Sort> sortProvider,
      Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.publicKeyProvider = publicKeyProvider;
    this.keywordProvider = keywordProvider;
    this.sortProvider = sortProvider;
    this.favoriteFollowRepositoryProvider = favoriteFollowRepositoryProvider;
    this.favoriteApiServiceProvider = favoriteApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteFollowRemoteMediator get() {
    // Each call resolves all six providers again and builds a new mediator. Whether the mediator
    // shares its repository, API service or database with other objects depends on how each
    // provider is scoped, not on this factory.
    return newInstance(publicKeyProvider.get(), keywordProvider.get(), sortProvider.get(), favoriteFollowRepositoryProvider.get(), favoriteApiServiceProvider.get(), databaseProvider.get());
  }

  public static FavoriteFollowRemoteMediator_Factory create(
      Provider<String> publicKeyProvider, Provider<String> keywordProvider,
      Provider<ListFilter.Sort> sortProvider,
      Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider,
      Provider<FavoriteApiService> favoriteApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new FavoriteFollowRemoteMediator_Factory(publicKeyProvider, keywordProvider, sortProvider, favoriteFollowRepositoryProvider, favoriteApiServiceProvider, databaseProvider);
  }

  public static FavoriteFollowRemoteMediator newInstance(String publicKey, String keyword,
      ListFilter.Sort sort, FavoriteFollowRepository favoriteFollowRepository,
      FavoriteApiService favoriteApiService, Database database) {
    return new FavoriteFollowRemoteMediator(publicKey, keyword, sort, favoriteFollowRepository, favoriteApiService, database);
  }
}
