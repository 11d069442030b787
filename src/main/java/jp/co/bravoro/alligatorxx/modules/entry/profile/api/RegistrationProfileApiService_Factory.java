/*
 * Builds RegistrationProfileApiService objects for Dagger from a RegistrationProfileApi provider.
 * get() resolves the provider and passes the result to newInstance, which calls the service
 * constructor. The constructor and create() only keep the provider, so resolution waits until
 * get() is called.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationProfileApiService_Factory implements Factory<RegistrationProfileApiService> {
  private final Provider<RegistrationProfileApi> registrationProfileApiProvider;

  public RegistrationProfileApiService_Factory(
      Provider<RegistrationProfileApi> registrationProfileApiProvider) {
    this.registrationProfileApiProvider = registrationProfileApiProvider;
  }

  @Override
  public RegistrationProfileApiService get() {
    return newInstance(registrationProfileApiProvider.get());
  }

  public static RegistrationProfileApiService_Factory create(
      Provider<RegistrationProfileApi> registrationProfileApiProvider) {
    return new RegistrationProfileApiService_Factory(registrationProfileApiProvider);
  }

  /**
   * Can be used without any provider: passing an API object yields a new service built on it, with
   * no null check at this level.
   */
  public static RegistrationProfileApiService newInstance(
      RegistrationProfileApi registrationProfileApi) {
    return new RegistrationProfileApiService(registrationProfileApi);
  }
}
