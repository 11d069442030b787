/*
 * Creates RegistrationImageViewModel instances from four providers: AppStatus, ProfileImageModel,
 * StartupTermsOfServiceModel and StartupInformationModel. The constructor and create() only store
 * the providers. get() resolves each provider and passes the four values to newInstance, which
 * calls the view model constructor directly. newInstance can also be called with ready-made
 * objects, which skips the providers entirely.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.profile_image.domain.ProfileImageModel;
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModel;
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModel;

public final class RegistrationImageViewModel_Factory implements Factory<RegistrationImageViewModel> {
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
    // Arguments are resolved left to right, in the order of the view model constructor's
    // parameters. The four types are all distinct, so passing them in the wrong order here or in
    // newInstance fails to compile rather than sending a value to the wrong parameter.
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
   * Builds the view model without any providers, given the four collaborators in constructor
   * order; no null check is made at this level.
   */
  public static RegistrationImageViewModel newInstance(AppStatus appStatusModel,
      ProfileImageModel profileImageModel, StartupTermsOfServiceModel termsOfServiceModel,
      StartupInformationModel startupInformationModel) {
    return new RegistrationImageViewModel(appStatusModel, profileImageModel, termsOfServiceModel, startupInformationModel);
  }
}
