/*
 * Dagger factory that asks the held PaymentModule for the BreedingSlotModel singleton.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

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
    // No caching happens here, so each call reaches the module again; @Singleton scoping is
    // applied by the component.
    return provideBreedingSlotModel(module);
  }

  public static PaymentModule_ProvideBreedingSlotModelFactory create(PaymentModule module) {
    return new PaymentModule_ProvideBreedingSlotModelFactory(module);
  }

  public static BreedingSlotModel provideBreedingSlotModel(PaymentModule instance) {
    // A null from getInstance fails at once with NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingSlotModel());
  }
}
