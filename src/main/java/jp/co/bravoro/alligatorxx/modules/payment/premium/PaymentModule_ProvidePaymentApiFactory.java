/*
 * Dagger factory for IPaymentApi that needs a Retrofit, which it takes from a provider rather than
 * directly.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.IPaymentApi;

import retrofit2.Retrofit;

public final class PaymentModule_ProvidePaymentApiFactory implements Factory<IPaymentApi> {
  private final PaymentModule module;

  /**
   * Resolved only when get runs, not at construction, so this factory can be built before Retrofit
   * exists.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PaymentModule_ProvidePaymentApiFactory(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPaymentApi get() {
    // Asks the provider for Retrofit on each call and passes it to the module, which creates the
    // interface proxy from it.
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static PaymentModule_ProvidePaymentApiFactory create(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }

  public static IPaymentApi providePaymentApi(PaymentModule instance, Retrofit retrofit) {
    // Also usable by a component that already has a Retrofit; a null proxy throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(retrofit));
  }
}
