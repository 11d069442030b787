/*
 * Creates EntryViewModel instances from two providers, one for EntryApiService and one for
 * UserPreferencesRepository. The constructor and create() only store the providers, so nothing is
 * resolved until get() runs. get() then resolves both providers in constructor order and passes
 * the results through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.entry.entry.api.EntryApiService;

public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  private final Provider<EntryApiService> entryApiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public EntryViewModel_Factory(Provider<EntryApiService> entryApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.entryApiServiceProvider = entryApiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public EntryViewModel get() {
    // Both providers are asked on every call, so each view model gets whatever instances those
    // providers return at that moment; this factory caches nothing.
    return newInstance(entryApiServiceProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static EntryViewModel_Factory create(
      Provider<EntryApiService> entryApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new EntryViewModel_Factory(entryApiServiceProvider, userPreferencesRepositoryProvider);
  }

  public static EntryViewModel newInstance(EntryApiService entryApiService,
      UserPreferencesRepository userPreferencesRepository) {
    return new EntryViewModel(entryApiService, userPreferencesRepository);
  }
}
