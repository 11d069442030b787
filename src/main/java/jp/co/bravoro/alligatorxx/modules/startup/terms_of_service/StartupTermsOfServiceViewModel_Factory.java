/*
 * Creates StartupTermsOfServiceViewModel instances for Dagger. get() fetches a
 * StartupTermsOfServiceModel from the stored provider and hands it to newInstance, which calls the
 * view model's constructor. create wraps a provider in a new factory, while newInstance lets
 * callers that already hold a model build the view model directly.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupTermsOfServiceViewModel_Factory implements Factory<StartupTermsOfServiceViewModel> {
  private final Provider<StartupTermsOfServiceModel> startupTermsOfServiceModelProvider;

  public StartupTermsOfServiceViewModel_Factory(
      Provider<StartupTermsOfServiceModel> startupTermsOfServiceModelProvider) {
    this.startupTermsOfServiceModelProvider = startupTermsOfServiceModelProvider;
  }

  @Override
  public StartupTermsOfServiceViewModel get() {
    return newInstance(startupTermsOfServiceModelProvider.get());
  }

  public static StartupTermsOfServiceViewModel_Factory create(
      Provider<StartupTermsOfServiceModel> startupTermsOfServiceModelProvider) {
    return new StartupTermsOfServiceViewModel_Factory(startupTermsOfServiceModelProvider);
  }

  public static StartupTermsOfServiceViewModel newInstance(
      StartupTermsOfServiceModel startupTermsOfServiceModel) {
    return new StartupTermsOfServiceViewModel(startupTermsOfServiceModel);
  }
}
