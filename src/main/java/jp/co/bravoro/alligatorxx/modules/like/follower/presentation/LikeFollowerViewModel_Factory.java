/*
 * Builds LikeFollowerViewModel for Dagger from three providers: the follower repository, the
 * settings repository and the user-preferences repository. The factory keeps the providers, and
 * every get() resolves all three and passes them to newInstance, which calls the ViewModel
 * constructor in the same order. The binding in LikeFollowerViewModel_HiltModules.BindsModule
 * takes a LikeFollowerViewModel, and this factory supplies that type.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class LikeFollowerViewModel_Factory implements Factory<LikeFollowerViewModel> {
  private final Provider<LikeFollowerRepository> likeFollowerRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public LikeFollowerViewModel_Factory(
      Provider<LikeFollowerRepository> likeFollowerRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.likeFollowerRepositoryProvider = likeFollowerRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public LikeFollowerViewModel get() {
    // Nothing is cached here: newInstance runs the constructor each time, so a second get() yields
    // a distinct ViewModel.
    return newInstance(likeFollowerRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static LikeFollowerViewModel_Factory create(
      Provider<LikeFollowerRepository> likeFollowerRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new LikeFollowerViewModel_Factory(likeFollowerRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the ViewModel without
   * wrapping them in providers.
   */
  public static LikeFollowerViewModel newInstance(LikeFollowerRepository likeFollowerRepository,
      SettingRepository settingRepository, UserPreferencesRepository userPreferencesRepository) {
    return new LikeFollowerViewModel(likeFollowerRepository, settingRepository, userPreferencesRepository);
  }
}
