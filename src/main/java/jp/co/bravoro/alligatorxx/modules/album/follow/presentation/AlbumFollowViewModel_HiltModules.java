/*
 * Registers AlbumFollowViewModel with Hilt's view model map. BindsModule puts the class into the
 * map of ViewModel entries keyed by that class, and KeyModule adds the same key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlbumFollowViewModel_HiltModules {
  private AlbumFollowViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlbumFollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumFollowViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, and the boolean value carries no data.
      return true;
    }
  }
}
