/*
 * Supplies the payment Gson to Dagger by calling provideGson on the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideGsonFactory implements Factory<Gson> {
  private final PaymentModule module;

  public PaymentModule_ProvideGsonFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each get() builds a new GsonBuilder setup with every deserializer registered; the
    // component's @Singleton scope is what keeps one.
    return provideGson(module);
  }

  public static PaymentModule_ProvideGsonFactory create(PaymentModule module) {
    return new PaymentModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PaymentModule instance) {
    // A null from provideGson becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
