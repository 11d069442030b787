/*
 * Registers BreedingViewModel with Hilt's view model lookup through two Dagger modules. One binds
 * the concrete view model into a map of ViewModel keyed by its class. The other contributes that
 * class key to a key set with a true value.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreedingViewModel_HiltModules {
  private BreedingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BreedingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BreedingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BreedingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the class key in the key set is used; the value stays constant.
      return true;
    }
  }
}
