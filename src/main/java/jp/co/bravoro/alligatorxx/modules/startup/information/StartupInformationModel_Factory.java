/*
 * Creates StartupInformationModel instances for Dagger. get() asks the stored provider for a
 * StartupInformationRepository and hands it to newInstance, which calls the model constructor.
 * create only wraps a provider in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupInformationModel_Factory implements Factory<StartupInformationModel> {
  /**
   * Queried on each get(). Whether repeated calls yield the same repository depends on that
   * provider's scope.
   */
  private final Provider<StartupInformationRepository> startupInformationRepositoryProvider;

  public StartupInformationModel_Factory(
      Provider<StartupInformationRepository> startupInformationRepositoryProvider) {
    this.startupInformationRepositoryProvider = startupInformationRepositoryProvider;
  }

  @Override
  public StartupInformationModel get() {
    return newInstance(startupInformationRepositoryProvider.get());
  }

  public static StartupInformationModel_Factory create(
      Provider<StartupInformationRepository> startupInformationRepositoryProvider) {
    return new StartupInformationModel_Factory(startupInformationRepositoryProvider);
  }

  public static StartupInformationModel newInstance(
      StartupInformationRepository startupInformationRepository) {
    return new StartupInformationModel(startupInformationRepository);
  }
}
