/*
 * Dagger factory for PaymentApiService that takes its Retrofit through a provider and hands it to
 * PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

import retrofit2.Retrofit;

public final class PaymentModule_ProvidePaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final PaymentModule module;

  /**
   * Read lazily in get, so building this factory does not force the Retrofit, OkHttpClient or Gson
   * bindings to be created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PaymentModule_ProvidePaymentApiServiceFactory(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApiService get() {
    // Retrofit is fetched first, then the module wraps a PaymentApi proxy made from it in a new
    // service.
    return providePaymentApiService(module, retrofitProvider.get());
  }

  public static PaymentModule_ProvidePaymentApiServiceFactory create(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentModule_ProvidePaymentApiServiceFactory(module, retrofitProvider);
  }

  public static PaymentApiService providePaymentApiService(PaymentModule instance,
      Retrofit retrofit) {
    // Static entry point for a component that already holds a Retrofit; a null service throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiService(retrofit));
  }
}
