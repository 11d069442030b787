package jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationModel;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationRepository;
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
public final class PhoneNumberVerificationModule_ProvidePhoneNumberVerificationModelFactory implements Factory<PhoneNumberVerificationModel> {
  private final PhoneNumberVerificationModule module;

  private final Provider<PhoneNumberVerificationApiService> phoneNumberVerificationApiServiceProvider;

  private final Provider<PhoneNumberVerificationRepository> phoneNumberVerificationRepositoryProvider;

  private final Provider<AppStatus> appStatusProvider;

  public PhoneNumberVerificationModule_ProvidePhoneNumberVerificationModelFactory(PhoneNumberVerificationModule module, Provider<PhoneNumberVerificationApiService> phoneNumberVerificationApiServiceProvider, Provider<PhoneNumberVerificationRepository> phoneNumberVerificationRepositoryProvider, Provider<AppStatus> appStatusProvider) {
    this.module = module;
    this.phoneNumberVerificationApiServiceProvider = phoneNumberVerificationApiServiceProvider;
    this.phoneNumberVerificationRepositoryProvider = phoneNumberVerificationRepositoryProvider;
    this.appStatusProvider = appStatusProvider;
  }

  @Override
  public PhoneNumberVerificationModel get() {
    return providePhoneNumberVerificationModel(module, phoneNumberVerificationApiServiceProvider.get(), phoneNumberVerificationRepositoryProvider.get(), appStatusProvider.get());
  }

  public static PhoneNumberVerificationModule_ProvidePhoneNumberVerificationModelFactory create(PhoneNumberVerificationModule module, Provider<PhoneNumberVerificationApiService> phoneNumberVerificationApiServiceProvider, Provider<PhoneNumberVerificationRepository> phoneNumberVerificationRepositoryProvider, Provider<AppStatus> appStatusProvider) {
    return new PhoneNumberVerificationModule_ProvidePhoneNumberVerificationModelFactory(module, phoneNumberVerificationApiServiceProvider, phoneNumberVerificationRepositoryProvider, appStatusProvider);
  }

  public static PhoneNumberVerificationModel providePhoneNumberVerificationModel(PhoneNumberVerificationModule instance, PhoneNumberVerificationApiService phoneNumberVerificationApiService, PhoneNumberVerificationRepository phoneNumberVerificationRepository, AppStatus appStatus) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberVerificationModel(phoneNumberVerificationApiService, phoneNumberVerificationRepository, appStatus));
  }
}
