/*
 * Supplies AccountChangeApiService instances for Dagger. get() pulls an AccountChangeApi from the
 * held provider on every call and passes it to newInstance, which calls the constructor. create()
 * only wraps the provider, so nothing is fetched until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountChangeApiService_Factory implements Factory<AccountChangeApiService> {
  private final Provider<AccountChangeApi> apiProvider;

  public AccountChangeApiService_Factory(Provider<AccountChangeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountChangeApiService get() {
    return newInstance(apiProvider.get());
  }

  public static AccountChangeApiService_Factory create(Provider<AccountChangeApi> apiProvider) {
    return new AccountChangeApiService_Factory(apiProvider);
  }

  public static AccountChangeApiService newInstance(AccountChangeApi api) {
    return new AccountChangeApiService(api);
  }
}
