/*
 * Supplies PaymentModule's ShadowModel: get() calls the module's no-argument provideShadowModel
 * and throws NullPointerException if it returns null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowModel;

public final class PaymentModule_ProvideShadowModelFactory implements Factory<ShadowModel> {
  private final PaymentModule module;

  /**
   * Needs only the module, since the provides method takes no dependencies.
   */
  public PaymentModule_ProvideShadowModelFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public ShadowModel get() {
    // No instance is kept, so every call reaches the module again.
    return provideShadowModel(module);
  }

  public static PaymentModule_ProvideShadowModelFactory create(PaymentModule module) {
    return new PaymentModule_ProvideShadowModelFactory(module);
  }

  public static ShadowModel provideShadowModel(PaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShadowModel());
  }
}
