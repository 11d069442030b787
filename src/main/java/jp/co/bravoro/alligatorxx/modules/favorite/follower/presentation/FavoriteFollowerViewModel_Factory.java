/*
 * Creates FavoriteFollowerViewModel objects for Dagger from five providers: follower, filter,
 * setting, premium and user-preference repositories. Each get() resolves all five in constructor
 * order and calls newInstance, so every call yields a new view model. create() stores the
 * providers without calling them, which defers every lookup until get().
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository;
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class FavoriteFollowerViewModel_Factory implements Factory<FavoriteFollowerViewModel> {
  /**
   * Each field keeps a Provider rather than a resolved object. The dependency is fetched on each
   * get() call, so the factory itself can be built before those objects exist.
   */
  private final Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider;

  private final Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public FavoriteFollowerViewModel_Factory(
      Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider,
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.favoriteFollowerRepositoryProvider = favoriteFollowerRepositoryProvider;
    this.favoriteFilterRepositoryProvider = favoriteFilterRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public FavoriteFollowerViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later providers
    // are not called and no view model is built.
    return newInstance(favoriteFollowerRepositoryProvider.get(), favoriteFilterRepositoryProvider.get(), settingRepositoryProvider.get(), premiumRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Wraps the given providers in a new factory. Each call returns a separate factory object.
   */
  public static FavoriteFollowerViewModel_Factory create(
      Provider<FavoriteFollowerRepository> favoriteFollowerRepositoryProvider,
      Provider<FavoriteFilterRepository> favoriteFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new FavoriteFollowerViewModel_Factory(favoriteFollowerRepositoryProvider, favoriteFilterRepositoryProvider, settingRepositoryProvider, premiumRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Gives direct access to the constructor with resolved objects. It forwards the arguments as
   * given, with no null checks.
   */
  public static FavoriteFollowerViewModel newInstance(
      FavoriteFollowerRepository favoriteFollowerRepository,
      FavoriteFilterRepository favoriteFilterRepository, SettingRepository settingRepository,
      PremiumRepository premiumRepository, UserPreferencesRepository userPreferencesRepository) {
    return new FavoriteFollowerViewModel(favoriteFollowerRepository, favoriteFilterRepository, settingRepository, premiumRepository, userPreferencesRepository);
  }
}
