/*
 * Registers AlbumFollowerViewModel with Hilt's view model map through two Dagger modules keyed by
 * the view model class. BindsModule binds the concrete view model as a ViewModel in the map.
 * KeyModule adds the same class key to the key set with a true value. The private constructors
 * keep both holders from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlbumFollowerViewModel_HiltModules {
  private AlbumFollowerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlbumFollowerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumFollowerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumFollowerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
