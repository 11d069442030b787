/*
 * Builds a StartupAdvertisementModel from a StartupAdvertisementRepository. The factory keeps a
 * Provider for the repository and resolves it on each get. create wraps a provider in a new
 * factory, and newInstance builds the model straight from a repository already in hand.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupAdvertisementModel_Factory implements Factory<StartupAdvertisementModel> {
  private final Provider<StartupAdvertisementRepository> startupAdvertisementRepositoryProvider;

  public StartupAdvertisementModel_Factory(
      Provider<StartupAdvertisementRepository> startupAdvertisementRepositoryProvider) {
    this.startupAdvertisementRepositoryProvider = startupAdvertisementRepositoryProvider;
  }

  @Override
  public StartupAdvertisementModel get() {
    // A new model is made per call; whether models share one repository depends on that provider's
    // scope.
    return newInstance(startupAdvertisementRepositoryProvider.get());
  }

  public static StartupAdvertisementModel_Factory create(
      Provider<StartupAdvertisementRepository> startupAdvertisementRepositoryProvider) {
    return new StartupAdvertisementModel_Factory(startupAdvertisementRepositoryProvider);
  }

  public static StartupAdvertisementModel newInstance(
      StartupAdvertisementRepository startupAdvertisementRepository) {
    return new StartupAdvertisementModel(startupAdvertisementRepository);
  }
}
