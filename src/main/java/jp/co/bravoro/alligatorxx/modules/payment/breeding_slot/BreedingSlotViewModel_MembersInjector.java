/*
 * Fills the view model's breedingSlotModel field from a Provider. Each injectMembers call asks the
 * provider for a model and assigns it straight to the package-visible field.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class BreedingSlotViewModel_MembersInjector implements MembersInjector<BreedingSlotViewModel> {
  private final Provider<BreedingSlotModel> breedingSlotModelProvider;

  public BreedingSlotViewModel_MembersInjector(Provider<BreedingSlotModel> breedingSlotModelProvider) {
    this.breedingSlotModelProvider = breedingSlotModelProvider;
  }

  // Factory equivalent to the constructor, taking the same provider.
  public static MembersInjector<BreedingSlotViewModel> create(
      Provider<BreedingSlotModel> breedingSlotModelProvider) {
    return new BreedingSlotViewModel_MembersInjector(breedingSlotModelProvider);
  }

  @Override
  public void injectMembers(BreedingSlotViewModel instance) {
    // Calls the provider's get on every injection, so whether instances are shared depends on how
    // the provider is bound.
    injectBreedingSlotModel(instance, breedingSlotModelProvider.get());
  }

  // The annotation names the field being set, and the static method allows the assignment without
  // creating an injector.
  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel.breedingSlotModel")
  public static void injectBreedingSlotModel(BreedingSlotViewModel instance,
      BreedingSlotModel breedingSlotModel) {
    instance.breedingSlotModel = breedingSlotModel;
  }
}
