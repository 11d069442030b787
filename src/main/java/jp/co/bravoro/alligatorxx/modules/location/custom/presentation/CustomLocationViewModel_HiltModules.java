/*
 * Registers CustomLocationViewModel with Hilt's view-model lookup in two parts. BindsModule places
 * the class into the ViewModel map under its class key. KeyModule adds the same key to the key
 * set.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomLocationViewModel_HiltModules {
  private CustomLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CustomLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set is keyed by class, so only the entry's presence carries meaning and true is
      // its fixed value.
      return true;
    }
  }
}
