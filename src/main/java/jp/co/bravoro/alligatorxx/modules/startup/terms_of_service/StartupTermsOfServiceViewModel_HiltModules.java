/*
 * Registers StartupTermsOfServiceViewModel with Hilt under its class key in two maps. BindsModule
 * binds the injected view model as a ViewModel into the HiltViewModelMap map. KeyModule
 * contributes true under the same key to the HiltViewModelMap.KeySet map.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartupTermsOfServiceViewModel_HiltModules {
  /**
   * This class only holds the two modules, and the private constructor stops instantiation.
   */
  private StartupTermsOfServiceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartupTermsOfServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartupTermsOfServiceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartupTermsOfServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
