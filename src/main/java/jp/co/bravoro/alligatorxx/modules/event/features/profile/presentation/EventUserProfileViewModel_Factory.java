/*
 * Builds EventUserProfileViewModel objects for Dagger's Factory contract from five stored
 * Providers. The constructor and create only keep the providers. Each get resolves all five and
 * passes them to newInstance, which calls the view model's constructor, so each get yields a new
 * view model. Whether those view models share dependencies depends on how each Provider is scoped.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.event.features.profile.api.EventUserProfileApiService;
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class EventUserProfileViewModel_Factory implements Factory<EventUserProfileViewModel> {
  /**
   * Providers are stored unresolved so nothing is created until get. The field order matches the
   * view model's constructor parameters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventUserProfileApiService> eventUserProfileApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<ExternalLinkRepository> externalLinkRepositoryProvider;

  /**
   * Only assigns fields. A null provider is not rejected here and would fail with a
   * NullPointerException on the first get.
   */
  public EventUserProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventUserProfileApiService> eventUserProfileApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventUserProfileApiServiceProvider = eventUserProfileApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.externalLinkRepositoryProvider = externalLinkRepositoryProvider;
  }

  @Override
  public EventUserProfileViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in field order. If one
    // throws, the later ones are not called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), eventUserProfileApiServiceProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), externalLinkRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It caches nothing, so each call makes a new factory.
   */
  public static EventUserProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventUserProfileApiService> eventUserProfileApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    return new EventUserProfileViewModel_Factory(savedStateHandleProvider, eventUserProfileApiServiceProvider, settingRepositoryProvider, userPreferencesRepositoryProvider, externalLinkRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies. get also
   * delegates here, keeping the constructor call in one place.
   */
  public static EventUserProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      EventUserProfileApiService eventUserProfileApiService, SettingRepository settingRepository,
      UserPreferencesRepository userPreferencesRepository,
      ExternalLinkRepository externalLinkRepository) {
    return new EventUserProfileViewModel(savedStateHandle, eventUserProfileApiService, settingRepository, userPreferencesRepository, externalLinkRepository);
  }
}
