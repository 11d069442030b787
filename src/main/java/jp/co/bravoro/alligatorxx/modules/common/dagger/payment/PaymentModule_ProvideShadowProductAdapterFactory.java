/*
 * Wraps PaymentModule's provideShadowProductAdapter as a Factory. The provides method takes no
 * dependencies, so get() simply delegates to the static helper.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowProductAdapter;

public final class PaymentModule_ProvideShadowProductAdapterFactory implements Factory<ShadowProductAdapter> {
  private final PaymentModule module;

  public PaymentModule_ProvideShadowProductAdapterFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public ShadowProductAdapter get() {
    // Each get() asks the module for an adapter; whether it is a new one depends on the module,
    // not on this class.
    return provideShadowProductAdapter(module);
  }

  public static PaymentModule_ProvideShadowProductAdapterFactory create(PaymentModule module) {
    return new PaymentModule_ProvideShadowProductAdapterFactory(module);
  }

  public static ShadowProductAdapter provideShadowProductAdapter(PaymentModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowProductAdapter());
  }
}
