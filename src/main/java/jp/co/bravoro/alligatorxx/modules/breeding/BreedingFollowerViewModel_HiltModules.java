/*
 * Registers BreedingFollowerViewModel with Hilt's view model lookup through two Dagger modules,
 * one binding the instance and one marking its key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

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

    /**
     * Puts the injected view model into the map keyed by its class; LazyClassKey keys by class
     * name, so the class need not be loaded to build the map.
     */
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

    /**
     * Adds the same class key to Hilt's key set; the true value only marks membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BreedingFollowerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
