package jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationRepository;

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
public final class PhoneNumberVerificationModule_ProvidePhoneNumberVerificationRepositoryFactory implements Factory<PhoneNumberVerificationRepository> {
  private final PhoneNumberVerificationModule module;

  public PhoneNumberVerificationModule_ProvidePhoneNumberVerificationRepositoryFactory(PhoneNumberVerificationModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberVerificationRepository get() {
    return providePhoneNumberVerificationRepository(module);
  }

  public static PhoneNumberVerificationModule_ProvidePhoneNumberVerificationRepositoryFactory create(PhoneNumberVerificationModule module) {
    return new PhoneNumberVerificationModule_ProvidePhoneNumberVerificationRepositoryFactory(module);
  }

  public static PhoneNumberVerificationRepository providePhoneNumberVerificationRepository(PhoneNumberVerificationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberVerificationRepository());
  }
}
