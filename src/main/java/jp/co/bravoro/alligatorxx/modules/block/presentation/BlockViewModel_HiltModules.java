/*
 * Registers BlockViewModel in Hilt's view-model map through two Dagger modules keyed by the class:
 * BindsModule maps that key to the view model typed as ViewModel, and KeyModule adds the same key
 * to the key set with a true marker.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockViewModel_HiltModules {
  private BlockViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlockViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlockViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlockViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
