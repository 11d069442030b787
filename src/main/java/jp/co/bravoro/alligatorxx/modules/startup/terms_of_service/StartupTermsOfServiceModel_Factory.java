/*
 * Creates StartupTermsOfServiceModel instances for Dagger. Each get() takes a
 * StartupTermsOfServiceRepository from the stored provider and passes it to newInstance, which
 * invokes the model constructor, so each call yields a new model. create merely wraps a provider
 * in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupTermsOfServiceModel_Factory implements Factory<StartupTermsOfServiceModel> {
  /**
   * Source of the repository. Its scope decides whether models share one repository.
   */
  private final Provider<StartupTermsOfServiceRepository> startupTermsOfServiceRepositoryProvider;

  public StartupTermsOfServiceModel_Factory(
      Provider<StartupTermsOfServiceRepository> startupTermsOfServiceRepositoryProvider) {
    this.startupTermsOfServiceRepositoryProvider = startupTermsOfServiceRepositoryProvider;
  }

  @Override
  public StartupTermsOfServiceModel get() {
    return newInstance(startupTermsOfServiceRepositoryProvider.get());
  }

  public static StartupTermsOfServiceModel_Factory create(
      Provider<StartupTermsOfServiceRepository> startupTermsOfServiceRepositoryProvider) {
    return new StartupTermsOfServiceModel_Factory(startupTermsOfServiceRepositoryProvider);
  }

  public static StartupTermsOfServiceModel newInstance(
      StartupTermsOfServiceRepository startupTermsOfServiceRepository) {
    return new StartupTermsOfServiceModel(startupTermsOfServiceRepository);
  }
}
