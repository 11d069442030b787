/*
 * Builds EventTweetViewModel instances for Dagger from seven dependencies. The constructor or
 * create() stores one Provider per dependency without resolving any of them. Each get() call pulls
 * a value from every provider and passes them to newInstance, which calls the view model
 * constructor in the same fixed order. newInstance can also be called directly with ready values,
 * skipping the providers.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApiService;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetRepository;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweetRepository;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class EventTweetViewModel_Factory implements Factory<EventTweetViewModel> {
  /**
   * Providers are kept rather than values, so no dependency is resolved when the factory is built;
   * each one is resolved only when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventTweetRepository> eventTweetRepositoryProvider;

  private final Provider<LocationSettingRepository> locationSettingRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<EventTweetApiService> eventTweetApiServiceProvider;

  private final Provider<EventMyTweetRepository> eventMyTweetRepositoryProvider;

  /**
   * Parameters must arrive in this order, and all seven are stored as given with no null check, so
   * a null provider fails only later, inside get().
   */
  public EventTweetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventTweetRepository> eventTweetRepositoryProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<EventTweetApiService> eventTweetApiServiceProvider,
      Provider<EventMyTweetRepository> eventMyTweetRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventTweetRepositoryProvider = eventTweetRepositoryProvider;
    this.locationSettingRepositoryProvider = locationSettingRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.eventTweetApiServiceProvider = eventTweetApiServiceProvider;
    this.eventMyTweetRepositoryProvider = eventMyTweetRepositoryProvider;
  }

  @Override
  public EventTweetViewModel get() {
    // Calls each provider's get() once, left to right, on every invocation, and newInstance always
    // constructs a fresh view model. Whether the dependencies themselves are shared between calls
    // depends on how each provider is bound.
    return newInstance(savedStateHandleProvider.get(), eventTweetRepositoryProvider.get(), locationSettingRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), eventTweetApiServiceProvider.get(), eventMyTweetRepositoryProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it returns a new factory on each call rather than
   * caching one.
   */
  public static EventTweetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventTweetRepository> eventTweetRepositoryProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<EventTweetApiService> eventTweetApiServiceProvider,
      Provider<EventMyTweetRepository> eventMyTweetRepositoryProvider) {
    return new EventTweetViewModel_Factory(savedStateHandleProvider, eventTweetRepositoryProvider, locationSettingRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider, eventTweetApiServiceProvider, eventMyTweetRepositoryProvider);
  }

  /**
   * Passes the seven values straight through in parameter order with no checks of its own, so any
   * change to the view model constructor's signature must be mirrored here, in get() and in
   * create().
   */
  public static EventTweetViewModel newInstance(SavedStateHandle savedStateHandle,
      EventTweetRepository eventTweetRepository,
      LocationSettingRepository locationSettingRepository, SettingRepository settingRepository,
      UserPreferencesRepository userPreferencesRepository,
      EventTweetApiService eventTweetApiService, EventMyTweetRepository eventMyTweetRepository) {
    return new EventTweetViewModel(savedStateHandle, eventTweetRepository, locationSettingRepository, settingRepository, userPreferencesRepository, eventTweetApiService, eventMyTweetRepository);
  }
}
