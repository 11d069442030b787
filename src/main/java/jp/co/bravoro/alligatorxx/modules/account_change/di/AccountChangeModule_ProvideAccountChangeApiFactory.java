/*
 * Adapts AccountChangeModule's provideAccountChangeApi method to Dagger's Factory interface. get()
 * resolves a Retrofit from the provider, then calls the module through the static
 * provideAccountChangeApi. Code that already holds a module and a Retrofit can call that static
 * method directly, without a factory object.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.account_change.api.AccountChangeApi;

import retrofit2.Retrofit;

public final class AccountChangeModule_ProvideAccountChangeApiFactory implements Factory<AccountChangeApi> {
  private final AccountChangeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountChangeModule_ProvideAccountChangeApiFactory(AccountChangeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountChangeApi get() {
    return provideAccountChangeApi(module, retrofitProvider.get());
  }

  public static AccountChangeModule_ProvideAccountChangeApiFactory create(AccountChangeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AccountChangeModule_ProvideAccountChangeApiFactory(module, retrofitProvider);
  }

  public static AccountChangeApi provideAccountChangeApi(AccountChangeModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null AccountChangeApi from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountChangeApi(retrofit));
  }
}
