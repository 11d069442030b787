package jp.co.bravoro.alligatorxx.modules.phone_number_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The map key below and the key KeyModule contributes must both be the view model's class, or Hilt
 * cannot match them.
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
    @LazyClassKey(PhoneNumberVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneNumberVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneNumberVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
