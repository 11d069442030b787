/*
 * Registers PopularViewModel with Hilt's view model map. BindsModule exposes it as a ViewModel
 * under its class key, and KeyModule adds that same key to the key set with a true marker. Because
 * both entries use the same LazyClassKey, the map and its key set stay matched.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PopularViewModel_HiltModules {
  private PopularViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PopularViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PopularViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PopularViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
