package jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;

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
public final class PhoneNumberVerificationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PhoneNumberVerificationModule module;

  public PhoneNumberVerificationModule_ProvideOkHttpClientFactory(PhoneNumberVerificationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static PhoneNumberVerificationModule_ProvideOkHttpClientFactory create(PhoneNumberVerificationModule module) {
    return new PhoneNumberVerificationModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(PhoneNumberVerificationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
