/*
 * Supplies BreedingSlotBilling to Dagger by calling provideBreedingSlotBilling on the
 * PaymentModule instance it was built with.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotBilling;

public final class PaymentModule_ProvideBreedingSlotBillingFactory implements Factory<BreedingSlotBilling> {
  private final PaymentModule module;

  public PaymentModule_ProvideBreedingSlotBillingFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public BreedingSlotBilling get() {
    // Each get() runs the module method again; holding one value under @Singleton is left to the
    // component that wraps this factory.
    return provideBreedingSlotBilling(module);
  }

  public static PaymentModule_ProvideBreedingSlotBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvideBreedingSlotBillingFactory(module);
  }

  public static BreedingSlotBilling provideBreedingSlotBilling(PaymentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null from getInstance() fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingSlotBilling());
  }
}
