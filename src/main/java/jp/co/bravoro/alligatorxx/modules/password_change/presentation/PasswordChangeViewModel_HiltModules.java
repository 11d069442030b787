/*
 * Registers PasswordChangeViewModel with Hilt's view model map. BindsModule binds the instance as
 * a ViewModel under its class key, and KeyModule adds that same key to the set of view models Hilt
 * may create.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasswordChangeViewModel_HiltModules {
  private PasswordChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PasswordChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordChangeViewModel vm);
  }

  /**
   * Both modules use the same class key, so the key set and the binding map refer to one view
   * model.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PasswordChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
