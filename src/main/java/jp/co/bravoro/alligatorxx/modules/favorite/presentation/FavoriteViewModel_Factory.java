/*
 * Builds FavoriteViewModel instances from four providers: follow, follower, filter and
 * user-preference repositories. get() resolves each provider once per call, in constructor order,
 * and passes the results to newInstance, which calls the constructor. create() only stores the
 * providers, so nothing is resolved until get() is called.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerRepository;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  /**
   * FavoriteFollowRepository and FavoriteFollowerRepository are different types. Swapping these
   * two arguments is rejected at compile time rather than mixing the values silently.
   */
  private final Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider;

  private final Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider;

  private final Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public FavoriteViewModel_Factory(Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider,
      Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider,
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.favoriteFollowRepositoryProvider = favoriteFollowRepositoryProvider;
    this.favoriteFollowerRepositoryProvider = favoriteFollowerRepositoryProvider;
    this.favoriteFilterRepositoryProvider = favoriteFilterRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // A new FavoriteViewModel results from every call because this class caches nothing. Any reuse
    // of repositories comes from how each provider is bound.
    return newInstance(favoriteFollowRepositoryProvider.get(), favoriteFollowerRepositoryProvider.get(), favoriteFilterRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static FavoriteViewModel_Factory create(
      Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider,
      Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider,
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new FavoriteViewModel_Factory(favoriteFollowRepositoryProvider, favoriteFollowerRepositoryProvider, favoriteFilterRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Forwards the four objects unchanged to the constructor, in the same order as the fields. A
   * change to the constructor's parameters requires changing this method, get() and create()
   * together.
   */
  public static FavoriteViewModel newInstance(FavoriteFollowRepository favoriteFollowRepository,
      FavoriteFollowerRepository favoriteFollowerRepository,
      FavoriteFilterRepository favoriteFilterRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new FavoriteViewModel(favoriteFollowRepository, favoriteFollowerRepository, favoriteFilterRepository, userPreferencesRepository);
  }
}
