package jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhoneNumberVerificationModule_ProvidePhoneNumberVerificationApiServiceFactory implements Factory<PhoneNumberVerificationApiService> {
  private final PhoneNumberVerificationModule module;

  private final Provider<IPhoneNumberVerificationApi> iPhoneNumberVerificationApiProvider;

  public PhoneNumberVerificationModule_ProvidePhoneNumberVerificationApiServiceFactory(PhoneNumberVerificationModule module, Provider<IPhoneNumberVerificationApi> iPhoneNumberVerificationApiProvider) {
    this.module = module;
    this.iPhoneNumberVerificationApiProvider = iPhoneNumberVerificationApiProvider;
  }

  @Override
  public PhoneNumberVerificationApiService get() {
    return providePhoneNumberVerificationApiService(module, iPhoneNumberVerificationApiProvider.get());
  }

  public static PhoneNumberVerificationModule_ProvidePhoneNumberVerificationApiServiceFactory create(PhoneNumberVerificationModule module, Provider<IPhoneNumberVerificationApi> iPhoneNumberVerificationApiProvider) {
    return new PhoneNumberVerificationModule_ProvidePhoneNumberVerificationApiServiceFactory(module, iPhoneNumberVerificationApiProvider);
  }

  public static PhoneNumberVerificationApiService providePhoneNumberVerificationApiService(PhoneNumberVerificationModule instance, IPhoneNumberVerificationApi iPhoneNumberVerificationApi) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberVerificationApiService(iPhoneNumberVerificationApi));
  }
}
