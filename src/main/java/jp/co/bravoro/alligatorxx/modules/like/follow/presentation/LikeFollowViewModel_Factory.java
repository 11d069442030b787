/*
 * Assembles LikeFollowViewModel from three dependencies: the like-follow repository, the settings
 * repository and the user-preferences repository. The static create() stores the three providers
 * without reading them. Each get() then reads all three and delegates to newInstance, which
 * invokes the constructor, so every call yields a distinct view model.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class LikeFollowViewModel_Factory implements Factory<LikeFollowViewModel> {
  private final Provider<LikeFollowRepository> likeFollowRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public LikeFollowViewModel_Factory(Provider<LikeFollowRepository> likeFollowRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.likeFollowRepositoryProvider = likeFollowRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public LikeFollowViewModel get() {
    // Providers are read here rather than in the constructor, so each new view model gets the
    // values the providers return at this moment, not values captured when the factory was built.
    return newInstance(likeFollowRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static LikeFollowViewModel_Factory create(
      Provider<LikeFollowRepository> likeFollowRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new LikeFollowViewModel_Factory(likeFollowRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, skipping the providers; the
   * parameter order matches the view model's constructor.
   */
  public static LikeFollowViewModel newInstance(LikeFollowRepository likeFollowRepository,
      SettingRepository settingRepository, UserPreferencesRepository userPreferencesRepository) {
    return new LikeFollowViewModel(likeFollowRepository, settingRepository, userPreferencesRepository);
  }
}
