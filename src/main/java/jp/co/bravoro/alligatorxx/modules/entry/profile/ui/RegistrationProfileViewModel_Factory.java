/*
 * Dagger factory for RegistrationProfileViewModel. It stores an AppStatus provider and a
 * RegistrationProfileModel provider. On every get() it reads one value from each and passes both
 * to newInstance, which just calls the view model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.entry.profile.domain.RegistrationProfileModel;

public final class RegistrationProfileViewModel_Factory implements Factory<RegistrationProfileViewModel> {
  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<RegistrationProfileModel> registrationProfileModelProvider;

  public RegistrationProfileViewModel_Factory(Provider<AppStatus> appStatusModelProvider,
      Provider<RegistrationProfileModel> registrationProfileModelProvider) {
    this.appStatusModelProvider = appStatusModelProvider;
    this.registrationProfileModelProvider = registrationProfileModelProvider;
  }

  @Override
  public RegistrationProfileViewModel get() {
    // Both providers are queried again on each call, so whether view models share their AppStatus
    // or model depends on how those providers are scoped. The argument order follows the
    // constructor's parameters.
    return newInstance(appStatusModelProvider.get(), registrationProfileModelProvider.get());
  }

  public static RegistrationProfileViewModel_Factory create(
      Provider<AppStatus> appStatusModelProvider,
      Provider<RegistrationProfileModel> registrationProfileModelProvider) {
    return new RegistrationProfileViewModel_Factory(appStatusModelProvider, registrationProfileModelProvider);
  }

  /**
   * Static path that builds the view model from instances already in hand, without touching any
   * provider.
   */
  public static RegistrationProfileViewModel newInstance(AppStatus appStatusModel,
      RegistrationProfileModel registrationProfileModel) {
    return new RegistrationProfileViewModel(appStatusModel, registrationProfileModel);
  }
}
