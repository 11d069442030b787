/*
 * Registers BreedingFollowerViewModel with Hilt's view model lookup through two Dagger modules.
 * One binds the concrete class into a map of ViewModel keyed by its class. The other adds the same
 * class key to a key set.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreedingFollowerViewModel_HiltModules {
  private BreedingFollowerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BreedingFollowerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BreedingFollowerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BreedingFollowerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a map value; what the key set records is the class key itself.
      return true;
    }
  }
}
