/*
 * Builds RegistrationProfileModel objects for Dagger from a repository provider and an API service
 * provider held by the factory. create wraps both providers in a new factory, and get resolves
 * them and hands the results to newInstance, which calls the model's constructor. newInstance is
 * static and takes plain values, so code that already holds a repository and a service can build a
 * model without providers.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.entry.profile.api.RegistrationProfileApiService;
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.RegistrationProfileRepository;

public final class RegistrationProfileModel_Factory implements Factory<RegistrationProfileModel> {
  private final Provider<RegistrationProfileRepository> registrationProfileRepositoryProvider;

  private final Provider<RegistrationProfileApiService> apiServiceProvider;

  public RegistrationProfileModel_Factory(
      Provider<RegistrationProfileRepository> registrationProfileRepositoryProvider,
      Provider<RegistrationProfileApiService> apiServiceProvider) {
    this.registrationProfileRepositoryProvider = registrationProfileRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegistrationProfileModel get() {
    // Both providers are queried on every call, the repository first, so each call builds a new
    // model, and whether its dependencies are shared depends on how those providers are scoped.
    return newInstance(registrationProfileRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static RegistrationProfileModel_Factory create(
      Provider<RegistrationProfileRepository> registrationProfileRepositoryProvider,
      Provider<RegistrationProfileApiService> apiServiceProvider) {
    return new RegistrationProfileModel_Factory(registrationProfileRepositoryProvider, apiServiceProvider);
  }

  public static RegistrationProfileModel newInstance(
      RegistrationProfileRepository registrationProfileRepository,
      RegistrationProfileApiService apiService) {
    return new RegistrationProfileModel(registrationProfileRepository, apiService);
  }
}
