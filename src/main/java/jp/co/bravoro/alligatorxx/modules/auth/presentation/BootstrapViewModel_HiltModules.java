/*
 * Registers BootstrapViewModel with Hilt's view model maps in two parts. BindsModule maps the
 * BootstrapViewModel class key to the bound instance, typed as ViewModel. KeyModule adds the same
 * class key to the key set with a constant true value, so the presence of the key marks the class
 * as registered and the boolean carries nothing.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings("nullness:initialization.field.uninitialized")
public final class BootstrapViewModel_HiltModules {
  private BootstrapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BootstrapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BootstrapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BootstrapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
