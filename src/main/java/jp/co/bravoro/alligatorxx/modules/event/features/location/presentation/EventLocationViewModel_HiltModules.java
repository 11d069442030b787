/*
 * Registers EventLocationViewModel with Hilt's view model maps through two Dagger modules, both
 * keyed by the class via LazyClassKey. KeyModule puts true into the key-set map to mark the class
 * as present. BindsModule maps the same key to the injected instance, typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventLocationViewModel_HiltModules {
  private EventLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventLocationViewModel vm);
  }
}
