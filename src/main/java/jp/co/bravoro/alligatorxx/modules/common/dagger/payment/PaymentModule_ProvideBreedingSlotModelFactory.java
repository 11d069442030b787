/*
 * Supplies BreedingSlotModel to Dagger by calling provideBreedingSlotModel on the PaymentModule
 * instance passed in.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotModel;

public final class PaymentModule_ProvideBreedingSlotModelFactory implements Factory<BreedingSlotModel> {
  private final PaymentModule module;

  public PaymentModule_ProvideBreedingSlotModelFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public BreedingSlotModel get() {
    // Delegates to the static helper, so code that already holds a module can build the value
    // without a factory object.
    return provideBreedingSlotModel(module);
  }

  public static PaymentModule_ProvideBreedingSlotModelFactory create(PaymentModule module) {
    return new PaymentModule_ProvideBreedingSlotModelFactory(module);
  }

  public static BreedingSlotModel provideBreedingSlotModel(PaymentModule instance) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingSlotModel());
  }
}
