/*
 * Registers BreedingFollowViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by the same class. BindsModule maps the class key to the view model binding itself. KeyModule
 * adds a true entry to the key set that marks the class as available. Both entries must carry the
 * same key for the view model to be found.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BreedingFollowViewModel_HiltModules {
  private BreedingFollowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BreedingFollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BreedingFollowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BreedingFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
