package jp.co.bravoro.alligatorxx.modules.phone_number_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The map key and the key string below must both equal the view model's fully qualified class
 * name, or Hilt cannot match them.
 */
public final class PhoneNumberVerificationViewModel_HiltModules {
  /**
   * Holds only the nested modules and is never instantiated.
   */
  private PhoneNumberVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationViewModel")
    public abstract ViewModel binds(PhoneNumberVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationViewModel";
    }
  }
}
