/*
 * Builds EventLocationViewModel objects for Dagger's Factory contract from seven Providers that
 * are stored when the factory is made. The constructor and the static create only keep the
 * providers. Each get call asks every provider for a value and passes the results to newInstance,
 * which calls the view model's constructor. Since get resolves dependencies on every call, whether
 * two view models share a repository depends on how each Provider is scoped, not on this class.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocationRepository;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApiService;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetRepository;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class EventLocationViewModel_Factory implements Factory<EventLocationViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is created until get runs. The
   * seven fields follow the order of the view model's constructor parameters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLocationRepository> eventLocationRepositoryProvider;

  private final Provider<LocationSettingRepository> locationSettingRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<EventTweetApiService> eventTweetApiServiceProvider;

  private final Provider<EventMyTweetRepository> eventMyTweetRepositoryProvider;

  /**
   * Only stores references. A null provider is accepted here and fails later with a
   * NullPointerException when get calls it.
   */
  public EventLocationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLocationRepository> eventLocationRepositoryProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<EventTweetApiService> eventTweetApiServiceProvider,
      Provider<EventMyTweetRepository> eventMyTweetRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLocationRepositoryProvider = eventLocationRepositoryProvider;
    this.locationSettingRepositoryProvider = locationSettingRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.eventTweetApiServiceProvider = eventTweetApiServiceProvider;
    this.eventMyTweetRepositoryProvider = eventMyTweetRepositoryProvider;
  }

  @Override
  public EventLocationViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. A side
    // effect or failure in one provider's get happens before the later ones run. Two calls to get
    // build two separate view models.
    return newInstance(savedStateHandleProvider.get(), eventLocationRepositoryProvider.get(), locationSettingRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), eventTweetApiServiceProvider.get(), eventMyTweetRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so each call returns a distinct factory
   * holding the given providers.
   */
  public static EventLocationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLocationRepository> eventLocationRepositoryProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<EventTweetApiService> eventTweetApiServiceProvider,
      Provider<EventMyTweetRepository> eventMyTweetRepositoryProvider) {
    return new EventLocationViewModel_Factory(savedStateHandleProvider, eventLocationRepositoryProvider, locationSettingRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider, eventTweetApiServiceProvider, eventMyTweetRepositoryProvider);
  }

  /**
   * Lets a caller that already has resolved dependencies build the view model without providers.
   * Because get routes through here, a change to the view model's constructor touches only this
   * call and get's argument list.
   */
  public static EventLocationViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLocationRepository eventLocationRepository,
      LocationSettingRepository locationSettingRepository, SettingRepository settingRepository,
      UserPreferencesRepository userPreferencesRepository,
      EventTweetApiService eventTweetApiService, EventMyTweetRepository eventMyTweetRepository) {
    return new EventLocationViewModel(savedStateHandle, eventLocationRepository, locationSettingRepository, settingRepository, userPreferencesRepository, eventTweetApiService, eventMyTweetRepository);
  }
}
