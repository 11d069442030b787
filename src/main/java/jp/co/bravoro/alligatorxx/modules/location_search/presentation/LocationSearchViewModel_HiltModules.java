/*
 * Registers LocationSearchViewModel with Hilt's view model map through two modules. BindsModule
 * binds the view model instance as a ViewModel under its lazy class key. KeyModule puts the same
 * class key into the key set, with the constant value true.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSearchViewModel_HiltModules {
  private LocationSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
