/*
 * Supplies IPaymentApi to Dagger. It asks its Retrofit provider for an instance on each get() and
 * passes that instance to PaymentModule.providePaymentApi.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.IPaymentApi;

import retrofit2.Retrofit;

public final class PaymentModule_ProvidePaymentApiFactory implements Factory<IPaymentApi> {
  private final PaymentModule module;

  /**
   * Kept as a Provider, not a Retrofit, so the Retrofit is looked up only when get() runs, and it
   * respects whatever scoping the component gives that binding.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PaymentModule_ProvidePaymentApiFactory(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPaymentApi get() {
    // The Retrofit is fetched before the module call, so building the Retrofit stack happens
    // inside this get().
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static PaymentModule_ProvidePaymentApiFactory create(PaymentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }

  public static IPaymentApi providePaymentApi(PaymentModule instance, Retrofit retrofit) {
    // The module creates the proxy through retrofit.create; a null result is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(retrofit));
  }
}
