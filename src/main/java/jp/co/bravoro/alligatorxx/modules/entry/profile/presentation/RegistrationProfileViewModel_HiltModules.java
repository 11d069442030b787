/*
 * Registers RegistrationProfileViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationProfileViewModel_HiltModules {
  private RegistrationProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the HiltViewModelMap as a ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegistrationProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class key into the Hilt key set with the value true, marking that a binding
     * for this view model exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RegistrationProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
