/*
 * Builds BreedingViewModel instances from two providers, one for BreedingModel and one for
 * BreedingRepository. Both are handed straight to the constructor, and nothing is cached in this
 * factory.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreedingViewModel_Factory implements Factory<BreedingViewModel> {
  private final Provider<BreedingModel> breedingModelProvider;

  private final Provider<BreedingRepository> breedingRepositoryProvider;

  public BreedingViewModel_Factory(Provider<BreedingModel> breedingModelProvider,
      Provider<BreedingRepository> breedingRepositoryProvider) {
    this.breedingModelProvider = breedingModelProvider;
    this.breedingRepositoryProvider = breedingRepositoryProvider;
  }

  /**
   * Following argument order, the model provider is called before the repository provider, and
   * each get builds a new view model.
   */
  @Override
  public BreedingViewModel get() {
    return newInstance(breedingModelProvider.get(), breedingRepositoryProvider.get());
  }

  public static BreedingViewModel_Factory create(Provider<BreedingModel> breedingModelProvider,
      Provider<BreedingRepository> breedingRepositoryProvider) {
    return new BreedingViewModel_Factory(breedingModelProvider, breedingRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and need no providers.
   */
  public static BreedingViewModel newInstance(BreedingModel breedingModel,
      BreedingRepository breedingRepository) {
    return new BreedingViewModel(breedingModel, breedingRepository);
  }
}
