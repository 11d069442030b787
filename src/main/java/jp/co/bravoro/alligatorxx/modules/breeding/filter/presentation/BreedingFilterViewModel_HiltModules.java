/*
 * Registers BreedingFilterViewModel in Hilt's view-model map through two Dagger modules sharing
 * one class key: BindsModule maps the key to the view model typed as ViewModel, and KeyModule
 * contributes the same key to the key set with a true marker.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreedingFilterViewModel_HiltModules {
  private BreedingFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BreedingFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BreedingFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BreedingFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
