/*
 * Registers FavoriteFilterViewModel with Hilt's view model map. BindsModule maps the class key to
 * the injected instance, and KeyModule adds the same class key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteFilterViewModel_HiltModules {
  /**
   * The class is never instantiated; it only groups the two modules.
   */
  private FavoriteFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is just the map value paired with the class key.
      return true;
    }
  }
}
