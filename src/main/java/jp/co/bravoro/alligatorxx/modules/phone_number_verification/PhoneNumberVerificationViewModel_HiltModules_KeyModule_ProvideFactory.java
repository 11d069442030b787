package jp.co.bravoro.alligatorxx.modules.phone_number_verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adds the view model's key string to Hilt's key set. The factory is stateless, so one shared
 * instance is enough.
 */
public final class PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module returns null, so a null never enters the set.
    return Preconditions.checkNotNullFromProvides(PhoneNumberVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
