/*
 * Dagger factory for WithdrawalApiService. create wraps a WithdrawalApi provider, get() draws an
 * API from it, and newInstance calls the service constructor, which callers holding an API can
 * also use directly.
 */
package jp.co.bravoro.alligatorxx.modules.withdrawal.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new WithdrawalApiService from a freshly requested WithdrawalApi.
 */
public final class WithdrawalApiService_Factory implements Factory<WithdrawalApiService> {
  private final Provider<WithdrawalApi> apiProvider;

  public WithdrawalApiService_Factory(Provider<WithdrawalApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WithdrawalApiService get() {
    // Whether each service gets a distinct API depends on how the provider binds it.
    return newInstance(apiProvider.get());
  }

  public static WithdrawalApiService_Factory create(Provider<WithdrawalApi> apiProvider) {
    return new WithdrawalApiService_Factory(apiProvider);
  }

  public static WithdrawalApiService newInstance(WithdrawalApi api) {
    return new WithdrawalApiService(api);
  }
}
