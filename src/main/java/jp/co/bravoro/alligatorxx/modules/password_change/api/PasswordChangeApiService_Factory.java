/*
 * Produces PasswordChangeApiService objects by wrapping a PasswordChangeApi obtained from the held
 * provider.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangeApiService_Factory implements Factory<PasswordChangeApiService> {
  private final Provider<PasswordChangeApi> apiProvider;

  public PasswordChangeApiService_Factory(Provider<PasswordChangeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PasswordChangeApiService get() {
    // A new service is built on each get. The API it wraps is whatever the provider returns at
    // that moment.
    return newInstance(apiProvider.get());
  }

  public static PasswordChangeApiService_Factory create(Provider<PasswordChangeApi> apiProvider) {
    return new PasswordChangeApiService_Factory(apiProvider);
  }

  public static PasswordChangeApiService newInstance(PasswordChangeApi api) {
    return new PasswordChangeApiService(api);
  }
}
