/*
 * Builds a PhoneNumberVerificationViewModel by constructor from one PhoneNumberVerificationModel.
 * The model is read from the stored provider on each get() call, so every call yields a new view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberVerificationViewModel_Factory implements Factory<PhoneNumberVerificationViewModel> {
  private final Provider<PhoneNumberVerificationModel> modelProvider;

  public PhoneNumberVerificationViewModel_Factory(
      Provider<PhoneNumberVerificationModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PhoneNumberVerificationViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static PhoneNumberVerificationViewModel_Factory create(
      Provider<PhoneNumberVerificationModel> modelProvider) {
    return new PhoneNumberVerificationViewModel_Factory(modelProvider);
  }

  /**
   * Static path for callers that already hold a model; it does not use the provider at all.
   */
  public static PhoneNumberVerificationViewModel newInstance(
      PhoneNumberVerificationModel model) {
    return new PhoneNumberVerificationViewModel(model);
  }
}
