/*
 * Makes PasswordChangeConfirmViewModel available to Hilt's view model lookup. BindsModule maps the
 * class to the instance as a ViewModel, and KeyModule adds the class to the key set of injectable
 * view models.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasswordChangeConfirmViewModel_HiltModules {
  private PasswordChangeConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by the class without loading it until the map is read. It
     * matches the key used in KeyModule below.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PasswordChangeConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordChangeConfirmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PasswordChangeConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
