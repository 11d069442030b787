/*
 * get() passes the held module and a fresh Retrofit from its provider to the static
 * provideWithdrawalApi. That method calls the module's method and checks the result, so a null
 * return fails at once instead of being injected.
 */
package jp.co.bravoro.alligatorxx.modules.withdrawal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.withdrawal.api.WithdrawalApi;

import retrofit2.Retrofit;

/**
 * Supplies WithdrawalApi through the module's provideWithdrawalApi, asking for the Retrofit
 * instance on every get().
 */
public final class WithdrawalModule_ProvideWithdrawalApiFactory implements Factory<WithdrawalApi> {
  /**
   * The same module instance serves every get().
   */
  private final WithdrawalModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WithdrawalModule_ProvideWithdrawalApiFactory(WithdrawalModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WithdrawalApi get() {
    return provideWithdrawalApi(module, retrofitProvider.get());
  }

  public static WithdrawalModule_ProvideWithdrawalApiFactory create(WithdrawalModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WithdrawalModule_ProvideWithdrawalApiFactory(module, retrofitProvider);
  }

  public static WithdrawalApi provideWithdrawalApi(WithdrawalModule instance,
      Retrofit retrofit) {
    // A null from the module method throws NullPointerException, because the binding is declared
    // non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalApi(retrofit));
  }
}
