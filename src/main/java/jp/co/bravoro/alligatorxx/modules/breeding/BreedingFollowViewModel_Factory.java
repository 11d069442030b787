/*
 * Builds BreedingFollowViewModel instances for Dagger from a supplied BreedingModel provider.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreedingFollowViewModel_Factory implements Factory<BreedingFollowViewModel> {
  private final Provider<BreedingModel> breedingModelProvider;

  public BreedingFollowViewModel_Factory(Provider<BreedingModel> breedingModelProvider) {
    this.breedingModelProvider = breedingModelProvider;
  }

  /**
   * Asks the provider on every call, so each get returns a new view model; whether the
   * BreedingModel inside is shared depends on the provider's scope.
   */
  @Override
  public BreedingFollowViewModel get() {
    return newInstance(breedingModelProvider.get());
  }

  public static BreedingFollowViewModel_Factory create(
      Provider<BreedingModel> breedingModelProvider) {
    return new BreedingFollowViewModel_Factory(breedingModelProvider);
  }

  public static BreedingFollowViewModel newInstance(BreedingModel breedingModel) {
    return new BreedingFollowViewModel(breedingModel);
  }
}
