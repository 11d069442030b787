/*
 * Creates BreedingModel instances by passing a repository from the supplied provider to the
 * BreedingModel constructor.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreedingModel_Factory implements Factory<BreedingModel> {
  private final Provider<BreedingRepository> breedingRepositoryProvider;

  public BreedingModel_Factory(Provider<BreedingRepository> breedingRepositoryProvider) {
    this.breedingRepositoryProvider = breedingRepositoryProvider;
  }

  /**
   * Each get fetches a repository from the provider and builds a new model, and nothing is cached
   * in this factory.
   */
  @Override
  public BreedingModel get() {
    return newInstance(breedingRepositoryProvider.get());
  }

  public static BreedingModel_Factory create(
      Provider<BreedingRepository> breedingRepositoryProvider) {
    return new BreedingModel_Factory(breedingRepositoryProvider);
  }

  public static BreedingModel newInstance(BreedingRepository breedingRepository) {
    return new BreedingModel(breedingRepository);
  }
}
