/*
 * Builds BreedingFollowerViewModel objects by keeping one Provider for each of its five
 * constructor dependencies and resolving all of them on every get call. The static create method
 * wraps a set of providers in a new factory. newInstance holds the only constructor call, so get
 * and any caller that already has concrete objects build the view model the same way.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class BreedingFollowerViewModel_Factory implements Factory<BreedingFollowerViewModel> {
  /**
   * Providers are stored instead of resolved objects, so nothing is fetched until get runs; each
   * provider's own scope decides whether repeated fetches return the same object.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider;

  private final Provider<BreedingFilterRepository> breedingFilterRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public BreedingFollowerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider,
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.breedingFollowerRepositoryProvider = breedingFollowerRepositoryProvider;
    this.breedingFilterRepositoryProvider = breedingFilterRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public BreedingFollowerViewModel get() {
    // Each get call asks every provider again, so two view models can receive different repository
    // objects unless the providers are scoped; the arguments follow newInstance's parameter order.
    return newInstance(savedStateHandleProvider.get(), breedingFollowerRepositoryProvider.get(), breedingFilterRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static BreedingFollowerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider,
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    // Does no caching: every create call returns a separate factory over the providers it is
    // given.
    return new BreedingFollowerViewModel_Factory(savedStateHandleProvider, breedingFollowerRepositoryProvider, breedingFilterRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static BreedingFollowerViewModel newInstance(SavedStateHandle savedStateHandle,
      BreedingFollowerRepository breedingFollowerRepository,
      BreedingFilterRepository breedingFilterRepository, SettingRepository settingRepository,
      UserPreferencesRepository userPreferencesRepository) {
    // Keeps construction in one place; if the view model's constructor gains, loses or reorders
    // parameters, this signature, the fields and get must all change together.
    return new BreedingFollowerViewModel(savedStateHandle, breedingFollowerRepository, breedingFilterRepository, settingRepository, userPreferencesRepository);
  }
}
