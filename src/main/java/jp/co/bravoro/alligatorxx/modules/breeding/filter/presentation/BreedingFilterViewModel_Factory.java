/*
 * Builds BreedingFilterViewModel instances from two providers, one for the breeding filter
 * repository and one for the user preferences repository. get resolves both in that order and
 * passes them to newInstance, which calls the constructor directly; create wraps given providers
 * in a new factory. No instance is kept, so every get yields a fresh view model.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository;

public final class BreedingFilterViewModel_Factory implements Factory<BreedingFilterViewModel> {
  private final Provider<BreedingFilterRepository> breedingFilterRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public BreedingFilterViewModel_Factory(
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.breedingFilterRepositoryProvider = breedingFilterRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public BreedingFilterViewModel get() {
    // Both providers are consulted on each call, so unscoped repositories are new for every view
    // model.
    return newInstance(breedingFilterRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static BreedingFilterViewModel_Factory create(
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new BreedingFilterViewModel_Factory(breedingFilterRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Static, so a caller holding both repositories can build the view model without providers.
   */
  public static BreedingFilterViewModel newInstance(
      BreedingFilterRepository breedingFilterRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new BreedingFilterViewModel(breedingFilterRepository, userPreferencesRepository);
  }
}
