/*
 * Registers BreedingViewModel for Hilt's view-model lookup through two Dagger modules: one binds
 * the instance into the ViewModel map under its class key, the other adds that class key to a key
 * set.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreedingViewModel_HiltModules {
  private BreedingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BreedingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BreedingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BreedingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value carries no data; the entry exists so the class key shows up in the key-set
      // map.
      return true;
    }
  }
}
