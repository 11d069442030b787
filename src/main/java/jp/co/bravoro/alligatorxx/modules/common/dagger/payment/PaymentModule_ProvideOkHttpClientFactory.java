/*
 * Supplies the payment OkHttpClient to Dagger by calling provideOkHttpClient on the held
 * PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PaymentModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PaymentModule module;

  public PaymentModule_ProvideOkHttpClientFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each get() creates a new client, with its own timeouts and interceptor; reuse depends on the
    // component scoping this binding.
    return provideOkHttpClient(module);
  }

  public static PaymentModule_ProvideOkHttpClientFactory create(PaymentModule module) {
    return new PaymentModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(PaymentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
