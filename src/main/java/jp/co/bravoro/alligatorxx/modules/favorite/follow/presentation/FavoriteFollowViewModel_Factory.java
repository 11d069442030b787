/*
 * Supplies FavoriteFollowViewModel objects for Dagger from five providers: the follow repository,
 * the filter repository, the setting repository, the favorite API service and the user preferences
 * repository. create bundles the providers, get resolves every one of them on each call in
 * constructor order, and newInstance calls the view-model constructor. The argument order must
 * match in all three members. FavoriteFollowViewModel_HiltModules binds this same view-model class
 * into Hilt's ViewModel map.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService;
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class FavoriteFollowViewModel_Factory implements Factory<FavoriteFollowViewModel> {
  private final Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider;

  private final Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * The view model receives a FavoriteApiService directly as well as a FavoriteFollowRepository,
   * whose own factory also takes a FavoriteApiService. Whether both end up as one service object
   * depends on how the providers are scoped.
   */
  private final Provider<FavoriteApiService> apiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public FavoriteFollowViewModel_Factory(
      Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider,
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FavoriteApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.favoriteFollowRepositoryProvider = favoriteFollowRepositoryProvider;
    this.favoriteFilterRepositoryProvider = favoriteFilterRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public FavoriteFollowViewModel get() {
    // Each call asks every provider again and builds a new view model. This factory caches none of
    // the resolved values.
    return newInstance(favoriteFollowRepositoryProvider.get(), favoriteFilterRepositoryProvider.get(), settingRepositoryProvider.get(), apiServiceProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static FavoriteFollowViewModel_Factory create(
      Provider<FavoriteFollowRepository> favoriteFollowRepositoryProvider,
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<FavoriteApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new FavoriteFollowViewModel_Factory(favoriteFollowRepositoryProvider, favoriteFilterRepositoryProvider, settingRepositoryProvider, apiServiceProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built, so the view model can be constructed without going
   * through the providers.
   */
  public static FavoriteFollowViewModel newInstance(
      FavoriteFollowRepository favoriteFollowRepository,
      FavoriteFilterRepository favoriteFilterRepository, SettingRepository settingRepository,
      FavoriteApiService apiService, UserPreferencesRepository userPreferencesRepository) {
    return new FavoriteFollowViewModel(favoriteFollowRepository, favoriteFilterRepository, settingRepository, apiService, userPreferencesRepository);
  }
}
