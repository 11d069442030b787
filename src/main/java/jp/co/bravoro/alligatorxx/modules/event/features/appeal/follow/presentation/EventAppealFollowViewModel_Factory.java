/*
 * Builds an EventAppealFollowViewModel for Dagger by taking one instance from each of four
 * providers and passing them, in a fixed order, to the view model's constructor. The providers are
 * stored when the factory is built, but nothing is resolved until get runs. Each get call asks
 * every provider again and returns a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollowRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class EventAppealFollowViewModel_Factory implements Factory<EventAppealFollowViewModel> {
  /**
   * Kept as a provider so that lookup waits until each get call instead of happening when the
   * factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventAppealFollowRepository> eventAppealFollowRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public EventAppealFollowViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventAppealFollowRepository> eventAppealFollowRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventAppealFollowRepositoryProvider = eventAppealFollowRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public EventAppealFollowViewModel get() {
    // Arguments are fetched in constructor order: saved state, event appeal follow repository,
    // setting repository, user preferences. Whether the repositories are shared between calls
    // depends on how their providers are scoped.
    return newInstance(savedStateHandleProvider.get(), eventAppealFollowRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with no caching, so two create calls give two
   * independent factories.
   */
  public static EventAppealFollowViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventAppealFollowRepository> eventAppealFollowRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new EventAppealFollowViewModel_Factory(savedStateHandleProvider, eventAppealFollowRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Lets a caller pass dependencies it already holds, with no providers involved; get also builds
   * through this method.
   */
  public static EventAppealFollowViewModel newInstance(SavedStateHandle savedStateHandle,
      EventAppealFollowRepository eventAppealFollowRepository,
      SettingRepository settingRepository, UserPreferencesRepository userPreferencesRepository) {
    return new EventAppealFollowViewModel(savedStateHandle, eventAppealFollowRepository, settingRepository, userPreferencesRepository);
  }
}
