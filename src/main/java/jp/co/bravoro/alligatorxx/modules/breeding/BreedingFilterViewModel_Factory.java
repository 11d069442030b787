/*
 * Builds BreedingFilterViewModel instances for Dagger from a supplied BreedingModel provider.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreedingFilterViewModel_Factory implements Factory<BreedingFilterViewModel> {
  private final Provider<BreedingModel> breedingModelProvider;

  public BreedingFilterViewModel_Factory(Provider<BreedingModel> breedingModelProvider) {
    this.breedingModelProvider = breedingModelProvider;
  }

  /**
   * Asks the provider on every call, so each get returns a new view model; whether the
   * BreedingModel inside is shared depends on the provider's scope.
   */
  @Override
  public BreedingFilterViewModel get() {
    return newInstance(breedingModelProvider.get());
  }

  public static BreedingFilterViewModel_Factory create(
      Provider<BreedingModel> breedingModelProvider) {
    return new BreedingFilterViewModel_Factory(breedingModelProvider);
  }

  public static BreedingFilterViewModel newInstance(BreedingModel breedingModel) {
    return new BreedingFilterViewModel(breedingModel);
  }
}
