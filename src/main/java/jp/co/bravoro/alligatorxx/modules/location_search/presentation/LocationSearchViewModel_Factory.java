/*
 * Builds LocationSearchViewModel instances for dependency injection. The factory keeps ten
 * providers, one for each constructor argument, set once in the constructor. get asks each
 * provider for a value and hands them all to newInstance, which calls the view model constructor
 * in the same fixed order. create is the static entry that wires the providers in. newInstance can
 * also be called directly by code that already holds every dependency.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.location_search.api.LocationSearchApiService;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserRepository;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.api.LocationSearchSuggestKeywordApiService;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestRepository;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  /**
   * None of the ten providers is called when the factory is built; each one is asked for a value
   * only inside get, so building the factory creates no dependencies.
   */
  private final Provider<LocationSearchUserRepository> locationSearchUserRepositoryProvider;

  private final Provider<LocationSearchApiService> locationSearchApiServiceProvider;

  private final Provider<LocationSearchHistoryRepository> locationSearchHistoryRepositoryProvider;

  private final Provider<LocationSearchSuggestRepository> locationSearchSuggestRepositoryProvider;

  private final Provider<LocationSearchSuggestKeywordApiService> locationSearchSuggestKeywordApiServiceProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * The Database provider is held alongside the repository providers and passed straight to the
   * view model as its own argument.
   */
  private final Provider<Database> databaseProvider;

  /**
   * The SavedStateHandle comes through a provider like the other arguments, so each view model
   * gets whatever handle that provider returns at the moment get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The parameter order here is the same as in create and newInstance, and each provider is stored
   * unchanged.
   */
  public LocationSearchViewModel_Factory(
      Provider<LocationSearchUserRepository> locationSearchUserRepositoryProvider,
      Provider<LocationSearchApiService> locationSearchApiServiceProvider,
      Provider<LocationSearchHistoryRepository> locationSearchHistoryRepositoryProvider,
      Provider<LocationSearchSuggestRepository> locationSearchSuggestRepositoryProvider,
      Provider<LocationSearchSuggestKeywordApiService> locationSearchSuggestKeywordApiServiceProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Database> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.locationSearchUserRepositoryProvider = locationSearchUserRepositoryProvider;
    this.locationSearchApiServiceProvider = locationSearchApiServiceProvider;
    this.locationSearchHistoryRepositoryProvider = locationSearchHistoryRepositoryProvider;
    this.locationSearchSuggestRepositoryProvider = locationSearchSuggestRepositoryProvider;
    this.locationSearchSuggestKeywordApiServiceProvider = locationSearchSuggestKeywordApiServiceProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // Each provider is asked once per call, in the order of newInstance's parameters. Two get
    // calls therefore give two separate view models, which share a dependency only where its
    // provider returns the same object each time.
    return newInstance(locationSearchUserRepositoryProvider.get(), locationSearchApiServiceProvider.get(), locationSearchHistoryRepositoryProvider.get(), locationSearchSuggestRepositoryProvider.get(), locationSearchSuggestKeywordApiServiceProvider.get(), locationSettingModelProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), databaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Stores the providers unchanged and checks none of them for null, so a missing provider only
   * shows up as an error once get is called.
   */
  public static LocationSearchViewModel_Factory create(
      Provider<LocationSearchUserRepository> locationSearchUserRepositoryProvider,
      Provider<LocationSearchApiService> locationSearchApiServiceProvider,
      Provider<LocationSearchHistoryRepository> locationSearchHistoryRepositoryProvider,
      Provider<LocationSearchSuggestRepository> locationSearchSuggestRepositoryProvider,
      Provider<LocationSearchSuggestKeywordApiService> locationSearchSuggestKeywordApiServiceProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Database> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationSearchViewModel_Factory(locationSearchUserRepositoryProvider, locationSearchApiServiceProvider, locationSearchHistoryRepositoryProvider, locationSearchSuggestRepositoryProvider, locationSearchSuggestKeywordApiServiceProvider, locationSettingModelProvider, settingRepositoryProvider, userPreferencesRepositoryProvider, databaseProvider, savedStateHandleProvider);
  }

  public static LocationSearchViewModel newInstance(
      LocationSearchUserRepository locationSearchUserRepository,
      LocationSearchApiService locationSearchApiService,
      LocationSearchHistoryRepository locationSearchHistoryRepository,
      LocationSearchSuggestRepository locationSearchSuggestRepository,
      LocationSearchSuggestKeywordApiService locationSearchSuggestKeywordApiService,
      LocationSettingModel locationSettingModel, SettingRepository settingRepository,
      UserPreferencesRepository userPreferencesRepository, Database database,
      SavedStateHandle savedStateHandle) {
    // Arguments pass straight through in the view model constructor's order. get and this method
    // both rely on that order, so a change to the constructor's parameters needs the same change
    // in get, create and newInstance.
    return new LocationSearchViewModel(locationSearchUserRepository, locationSearchApiService, locationSearchHistoryRepository, locationSearchSuggestRepository, locationSearchSuggestKeywordApiService, locationSettingModel, settingRepository, userPreferencesRepository, database, savedStateHandle);
  }
}
