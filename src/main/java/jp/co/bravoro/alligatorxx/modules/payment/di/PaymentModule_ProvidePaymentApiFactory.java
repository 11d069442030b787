/*
 * Exposes PaymentModule's providePaymentApi as a factory: each get fetches a Retrofit instance,
 * passes it with the stored module to the static providePaymentApi, and returns the module's
 * PaymentApi after a non-null check.
 */
package jp.co.bravoro.alligatorxx.modules.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentApi;

import retrofit2.Retrofit;

public final class PaymentModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final PaymentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentModule_ProvidePaymentApiFactory(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static PaymentModule_ProvidePaymentApiFactory create(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }

  public static PaymentApi providePaymentApi(PaymentModule instance, Retrofit retrofit) {
    // A null from the module method makes Preconditions throw a NullPointerException instead of
    // letting a null PaymentApi reach code that asks for one.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(retrofit));
  }
}
