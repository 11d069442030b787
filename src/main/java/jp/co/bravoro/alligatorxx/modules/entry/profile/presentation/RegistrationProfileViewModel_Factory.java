/*
 * Supplies RegistrationProfileViewModel objects to Dagger, each built around a
 * RegistrationProfileModel taken from the held provider when get runs. create builds the factory
 * from that provider, and get resolves the model and passes it to newInstance, which calls the
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.entry.profile.domain.RegistrationProfileModel;

public final class RegistrationProfileViewModel_Factory implements Factory<RegistrationProfileViewModel> {
  private final Provider<RegistrationProfileModel> registrationProfileModelProvider;

  public RegistrationProfileViewModel_Factory(
      Provider<RegistrationProfileModel> registrationProfileModelProvider) {
    this.registrationProfileModelProvider = registrationProfileModelProvider;
  }

  @Override
  public RegistrationProfileViewModel get() {
    // The model provider is asked on every call rather than once here, so each view model gets
    // whatever instance that provider's scope yields.
    return newInstance(registrationProfileModelProvider.get());
  }

  public static RegistrationProfileViewModel_Factory create(
      Provider<RegistrationProfileModel> registrationProfileModelProvider) {
    return new RegistrationProfileViewModel_Factory(registrationProfileModelProvider);
  }

  public static RegistrationProfileViewModel newInstance(
      RegistrationProfileModel registrationProfileModel) {
    return new RegistrationProfileViewModel(registrationProfileModel);
  }
}
