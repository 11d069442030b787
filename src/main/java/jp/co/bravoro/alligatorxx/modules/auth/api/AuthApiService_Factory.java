/*
 * Creates AuthApiService objects for Dagger. Each time get() runs, it takes an AuthApi from the
 * provider and passes it through newInstance to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthApiService_Factory implements Factory<AuthApiService> {
  private final Provider<AuthApi> authApiProvider;

  public AuthApiService_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthApiService get() {
    return newInstance(authApiProvider.get());
  }

  public static AuthApiService_Factory create(Provider<AuthApi> authApiProvider) {
    return new AuthApiService_Factory(authApiProvider);
  }

  /**
   * Can be called directly with an existing AuthApi, bypassing the provider.
   */
  public static AuthApiService newInstance(AuthApi authApi) {
    return new AuthApiService(authApi);
  }
}
