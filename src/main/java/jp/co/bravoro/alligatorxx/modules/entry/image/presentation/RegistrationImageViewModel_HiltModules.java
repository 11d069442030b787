/*
 * Groups two Dagger modules that register RegistrationImageViewModel with Hilt's view-model map.
 * BindsModule maps the RegistrationImageViewModel class key to the bound instance, and KeyModule
 * adds the same class key to the key set with the value true.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationImageViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated; it only serves as a
   * namespace for the two nested modules.
   */
  private RegistrationImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationImageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationImageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
