/*
 * Creates StartupInformationViewModel instances for Dagger. get() pulls a StartupInformationModel
 * from the stored provider and passes it through newInstance to the view model's constructor.
 * create builds a fresh factory around a given provider, and newInstance can be called directly
 * when a model is already at hand.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupInformationViewModel_Factory implements Factory<StartupInformationViewModel> {
  private final Provider<StartupInformationModel> startupInformationModelProvider;

  public StartupInformationViewModel_Factory(
      Provider<StartupInformationModel> startupInformationModelProvider) {
    this.startupInformationModelProvider = startupInformationModelProvider;
  }

  @Override
  public StartupInformationViewModel get() {
    return newInstance(startupInformationModelProvider.get());
  }

  public static StartupInformationViewModel_Factory create(
      Provider<StartupInformationModel> startupInformationModelProvider) {
    return new StartupInformationViewModel_Factory(startupInformationModelProvider);
  }

  public static StartupInformationViewModel newInstance(
      StartupInformationModel startupInformationModel) {
    return new StartupInformationViewModel(startupInformationModel);
  }
}
