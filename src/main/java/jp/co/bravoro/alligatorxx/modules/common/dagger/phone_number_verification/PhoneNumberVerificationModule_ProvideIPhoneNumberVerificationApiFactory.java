package jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.IPhoneNumberVerificationApi;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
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
public final class PhoneNumberVerificationModule_ProvideIPhoneNumberVerificationApiFactory implements Factory<IPhoneNumberVerificationApi> {
  private final PhoneNumberVerificationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PhoneNumberVerificationModule_ProvideIPhoneNumberVerificationApiFactory(PhoneNumberVerificationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPhoneNumberVerificationApi get() {
    return provideIPhoneNumberVerificationApi(module, retrofitProvider.get());
  }

  public static PhoneNumberVerificationModule_ProvideIPhoneNumberVerificationApiFactory create(PhoneNumberVerificationModule module, Provider<Retrofit> retrofitProvider) {
    return new PhoneNumberVerificationModule_ProvideIPhoneNumberVerificationApiFactory(module, retrofitProvider);
  }

  public static IPhoneNumberVerificationApi provideIPhoneNumberVerificationApi(PhoneNumberVerificationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIPhoneNumberVerificationApi(retrofit));
  }
}
