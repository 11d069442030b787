package jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class PhoneNumberVerificationModule_ProvideGsonFactory implements Factory<Gson> {
  private final PhoneNumberVerificationModule module;

  public PhoneNumberVerificationModule_ProvideGsonFactory(PhoneNumberVerificationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static PhoneNumberVerificationModule_ProvideGsonFactory create(PhoneNumberVerificationModule module) {
    return new PhoneNumberVerificationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PhoneNumberVerificationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
