/*
 * Registers MapSearchBarViewModel in Hilt's view model maps under its class key. KeyModule adds
 * the class to the key set, and BindsModule maps the same key to the view model itself. Both must
 * use the same key for a lookup by class to succeed. The private constructors stop anyone from
 * instantiating these holders.
 */
package jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapSearchBarViewModel_HiltModules {
  private MapSearchBarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapSearchBarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, and true serves as a marker value.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapSearchBarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapSearchBarViewModel vm);
  }
}
