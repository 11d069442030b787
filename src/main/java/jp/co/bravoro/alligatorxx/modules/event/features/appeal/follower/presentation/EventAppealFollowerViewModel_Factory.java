/*
 * Builds EventAppealFollowerViewModel instances from four providers: a SavedStateHandle, an event
 * appeal follower repository, a settings repository and a user preferences repository. The
 * constructor or create only stores the providers, and no dependency is resolved until get() is
 * called. Each get() reads one value from every provider and passes them to newInstance, which
 * calls the view model constructor. Callers that already hold the four dependencies can call
 * newInstance directly and skip the providers.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollowerRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class EventAppealFollowerViewModel_Factory implements Factory<EventAppealFollowerViewModel> {
  /**
   * Each provider is read once per get() call, and the binding behind the provider decides whether
   * that value is fresh or shared.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventAppealFollowerRepository> eventAppealFollowerRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public EventAppealFollowerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventAppealFollowerRepository> eventAppealFollowerRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventAppealFollowerRepositoryProvider = eventAppealFollowerRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public EventAppealFollowerViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in constructor order, and
    // a provider that throws stops the call before any view model exists.
    return newInstance(savedStateHandleProvider.get(), eventAppealFollowerRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and keeps no cache, so two calls return two separate
   * factories.
   */
  public static EventAppealFollowerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventAppealFollowerRepository> eventAppealFollowerRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new EventAppealFollowerViewModel_Factory(savedStateHandleProvider, eventAppealFollowerRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Each call builds a new view model from the given arguments.
   */
  public static EventAppealFollowerViewModel newInstance(SavedStateHandle savedStateHandle,
      EventAppealFollowerRepository eventAppealFollowerRepository,
      SettingRepository settingRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new EventAppealFollowerViewModel(savedStateHandle, eventAppealFollowerRepository, settingRepository, userPreferencesRepository);
  }
}
