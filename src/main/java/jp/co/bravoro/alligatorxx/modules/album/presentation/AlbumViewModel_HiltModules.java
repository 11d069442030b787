/*
 * Registers AlbumViewModel with Hilt's view model support: BindsModule adds the injected
 * AlbumViewModel to a map of ViewModel bindings keyed by its class, and KeyModule adds the same
 * class key to a key set.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlbumViewModel_HiltModules {
  private AlbumViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(AlbumViewModel.class)
    @HiltViewModelMap
    @IntoMap
    public abstract ViewModel binds(AlbumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks presence; the class key carries the information.
      return true ;
    }
  }
}
