/*
 * Registers FavoriteViewModel with Hilt through two Dagger modules: one adds it to the class-keyed
 * ViewModel map and the other adds its class key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding is keyed by FavoriteViewModel's class, so asking the map for that class yields
     * this injected instance typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FavoriteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters; the constant true is the map value that places
     * FavoriteViewModel in Hilt's key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FavoriteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
