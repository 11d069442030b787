/*
 * Builds BreedingViewModel objects from five injected dependencies: the saved state handle and the
 * follow, follower, filter and user preference repositories. Each dependency is held as a Provider
 * and is resolved only when get runs. The static create method wraps a set of providers in a new
 * factory. newInstance holds the only constructor call, which get also uses.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerRepository;

public final class BreedingViewModel_Factory implements Factory<BreedingViewModel> {
  /**
   * Providers are kept unresolved until get runs, so building the factory fetches nothing; each
   * provider's scope decides whether repeated fetches share an object.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BreedingFollowRepository> breedingFollowRepositoryProvider;

  private final Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider;

  private final Provider<BreedingFilterRepository> breedingFilterRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public BreedingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BreedingFollowRepository> breedingFollowRepositoryProvider,
      Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider,
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.breedingFollowRepositoryProvider = breedingFollowRepositoryProvider;
    this.breedingFollowerRepositoryProvider = breedingFollowerRepositoryProvider;
    this.breedingFilterRepositoryProvider = breedingFilterRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public BreedingViewModel get() {
    // Every get call resolves all five providers again and passes them in newInstance's parameter
    // order; unscoped providers therefore give each view model its own repository objects.
    return newInstance(savedStateHandleProvider.get(), breedingFollowRepositoryProvider.get(), breedingFollowerRepositoryProvider.get(), breedingFilterRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static BreedingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BreedingFollowRepository> breedingFollowRepositoryProvider,
      Provider<BreedingFollowerRepository> breedingFollowerRepositoryProvider,
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    // Each call returns a new factory; nothing here caches factories or view models.
    return new BreedingViewModel_Factory(savedStateHandleProvider, breedingFollowRepositoryProvider, breedingFollowerRepositoryProvider, breedingFilterRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static BreedingViewModel newInstance(SavedStateHandle savedStateHandle,
      BreedingFollowRepository breedingFollowRepository,
      BreedingFollowerRepository breedingFollowerRepository,
      BreedingFilterRepository breedingFilterRepository,
      UserPreferencesRepository userPreferencesRepository) {
    // The single place that calls the constructor, so a change to the view model's parameters must
    // be mirrored here, in the fields and in get.
    return new BreedingViewModel(savedStateHandle, breedingFollowRepository, breedingFollowerRepository, breedingFilterRepository, userPreferencesRepository);
  }
}
