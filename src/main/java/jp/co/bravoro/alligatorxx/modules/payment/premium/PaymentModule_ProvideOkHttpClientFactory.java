/*
 * Dagger factory that obtains the payment OkHttpClient from the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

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
    // Each unscoped call would build a separate client with its own connection pool and
    // interceptor; the @Singleton component scope keeps it to one.
    return provideOkHttpClient(module);
  }

  public static PaymentModule_ProvideOkHttpClientFactory create(PaymentModule module) {
    return new PaymentModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(PaymentModule instance) {
    // Throws NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
