/*
 * Dagger factory that obtains the payment Gson from the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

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
    // Each call builds a new Gson with all deserializers registered again; reuse relies on the
    // component's scope.
    return provideGson(module);
  }

  public static PaymentModule_ProvideGsonFactory create(PaymentModule module) {
    return new PaymentModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PaymentModule instance) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
