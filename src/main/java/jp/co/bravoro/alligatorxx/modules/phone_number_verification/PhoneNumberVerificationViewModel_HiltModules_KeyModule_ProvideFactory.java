package jp.co.bravoro.alligatorxx.modules.phone_number_verification;

import dagger.internal.Factory;

/**
 * Adds the view model's class key to Hilt's key set. The factory is stateless, so one shared
 * instance is enough.
 */
public final class PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneNumberVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
