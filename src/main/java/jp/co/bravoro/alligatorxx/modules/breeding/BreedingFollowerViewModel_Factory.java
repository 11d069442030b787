/*
 * Builds BreedingFollowerViewModel instances for Dagger from a supplied BreedingModel provider.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreedingFollowerViewModel_Factory implements Factory<BreedingFollowerViewModel> {
  private final Provider<BreedingModel> breedingModelProvider;

  public BreedingFollowerViewModel_Factory(Provider<BreedingModel> breedingModelProvider) {
    this.breedingModelProvider = breedingModelProvider;
  }

  /**
   * Asks the provider on every call, so each get returns a new view model; whether the
   * BreedingModel inside is shared depends on the provider's scope.
   */
  @Override
  public BreedingFollowerViewModel get() {
    return newInstance(breedingModelProvider.get());
  }

  public static BreedingFollowerViewModel_Factory create(
      Provider<BreedingModel> breedingModelProvider) {
    return new BreedingFollowerViewModel_Factory(breedingModelProvider);
  }

  public static BreedingFollowerViewModel newInstance(BreedingModel breedingModel) {
    return new BreedingFollowerViewModel(breedingModel);
  }
}
