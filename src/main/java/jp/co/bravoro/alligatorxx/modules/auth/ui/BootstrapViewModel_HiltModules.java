/*
 * Hilt modules that register BootstrapViewModel in the HiltViewModelMap. BindsModule maps the
 * class key to the view model as a ViewModel, and KeyModule adds the same key, with the value
 * true, to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BootstrapViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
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
