/*
 * Builds a PhoneNumberVerificationApiService by passing an IPhoneNumberVerificationApi into
 * MessageModule.providePhoneNumberVerificationApiService. The instance form holds the module plus
 * a Provider for the API and asks that Provider on every get(), so whether the API object is new
 * or shared depends on the Provider supplied. The static helper takes an already resolved API
 * instead.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModule_ProvidePhoneNumberVerificationApiServiceFactory implements Factory<PhoneNumberVerificationApiService> {
  private final MessageModule module;

  // This Provider is not read at construction, so the API dependency is only resolved when get()
  // runs.
  private final Provider<IPhoneNumberVerificationApi> iPhoneNumberVerificationApiServiceProvider;

  public MessageModule_ProvidePhoneNumberVerificationApiServiceFactory(MessageModule module,
      Provider<IPhoneNumberVerificationApi> iPhoneNumberVerificationApiServiceProvider) {
    this.module = module;
    this.iPhoneNumberVerificationApiServiceProvider = iPhoneNumberVerificationApiServiceProvider;
  }

  @Override
  public PhoneNumberVerificationApiService get() {
    return providePhoneNumberVerificationApiService(module, iPhoneNumberVerificationApiServiceProvider.get());
  }

  public static MessageModule_ProvidePhoneNumberVerificationApiServiceFactory create(MessageModule module,
      Provider<IPhoneNumberVerificationApi> iPhoneNumberVerificationApiServiceProvider) {
    return new MessageModule_ProvidePhoneNumberVerificationApiServiceFactory(module, iPhoneNumberVerificationApiServiceProvider);
  }

  public static PhoneNumberVerificationApiService providePhoneNumberVerificationApiService(
      MessageModule instance, IPhoneNumberVerificationApi iPhoneNumberVerificationApiService) {
    // A null result from the module method throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberVerificationApiService(iPhoneNumberVerificationApiService));
  }
}
