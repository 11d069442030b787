/*
 * Builds RegistrationImageViewModel from four dependencies: app status, the profile image model,
 * the terms of service model and the startup information model. The factory holds one provider per
 * dependency and calls each on every get. Each get therefore yields a new view model, whose
 * dependencies are fresh or shared as their providers decide. The constructor and create only
 * store providers, and nothing is resolved until get runs.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel;
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModel;
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModel;

public final class RegistrationImageViewModel_Factory implements Factory<RegistrationImageViewModel> {
  /**
   * Providers are kept in the same order as the view model constructor's parameters.
   */
  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<ProfileImageModel> profileImageModelProvider;

  private final Provider<StartupTermsOfServiceModel> termsOfServiceModelProvider;

  private final Provider<StartupInformationModel> startupInformationModelProvider;

  public RegistrationImageViewModel_Factory(Provider<AppStatus> appStatusModelProvider,
      Provider<ProfileImageModel> profileImageModelProvider,
      Provider<StartupTermsOfServiceModel> termsOfServiceModelProvider,
      Provider<StartupInformationModel> startupInformationModelProvider) {
    this.appStatusModelProvider = appStatusModelProvider;
    this.profileImageModelProvider = profileImageModelProvider;
    this.termsOfServiceModelProvider = termsOfServiceModelProvider;
    this.startupInformationModelProvider = startupInformationModelProvider;
  }

  @Override
  public RegistrationImageViewModel get() {
    // Java evaluates these arguments left to right, so app status is resolved first and startup
    // information last. Any side effects of creating them follow that order.
    return newInstance(appStatusModelProvider.get(), profileImageModelProvider.get(), termsOfServiceModelProvider.get(), startupInformationModelProvider.get());
  }

  public static RegistrationImageViewModel_Factory create(
      Provider<AppStatus> appStatusModelProvider,
      Provider<ProfileImageModel> profileImageModelProvider,
      Provider<StartupTermsOfServiceModel> termsOfServiceModelProvider,
      Provider<StartupInformationModel> startupInformationModelProvider) {
    return new RegistrationImageViewModel_Factory(appStatusModelProvider, profileImageModelProvider, termsOfServiceModelProvider, startupInformationModelProvider);
  }

  /**
   * Passes the four resolved objects straight to the view model constructor with no null checks.
   */
  public static RegistrationImageViewModel newInstance(AppStatus appStatusModel,
      ProfileImageModel profileImageModel, StartupTermsOfServiceModel termsOfServiceModel,
      StartupInformationModel startupInformationModel) {
    return new RegistrationImageViewModel(appStatusModel, profileImageModel, termsOfServiceModel, startupInformationModel);
  }
}
