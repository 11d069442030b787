/*
 * Builds PhoneNumberVerificationApiService objects by wrapping an IPhoneNumberVerificationApi
 * taken from the stored provider. get() reads the provider once per call and forwards the value to
 * newInstance, so each call makes a new service.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberVerificationApiService_Factory implements Factory<PhoneNumberVerificationApiService> {
  private final Provider<IPhoneNumberVerificationApi> phoneNumberApiProvider;

  public PhoneNumberVerificationApiService_Factory(
      Provider<IPhoneNumberVerificationApi> phoneNumberApiProvider) {
    this.phoneNumberApiProvider = phoneNumberApiProvider;
  }

  @Override
  public PhoneNumberVerificationApiService get() {
    return newInstance(phoneNumberApiProvider.get());
  }

  public static PhoneNumberVerificationApiService_Factory create(
      Provider<IPhoneNumberVerificationApi> phoneNumberApiProvider) {
    return new PhoneNumberVerificationApiService_Factory(phoneNumberApiProvider);
  }

  /**
   * Hands the API object straight to the constructor. Callers that already have an instance can
   * use this without a provider.
   */
  public static PhoneNumberVerificationApiService newInstance(
      IPhoneNumberVerificationApi phoneNumberApi) {
    return new PhoneNumberVerificationApiService(phoneNumberApi);
  }
}
