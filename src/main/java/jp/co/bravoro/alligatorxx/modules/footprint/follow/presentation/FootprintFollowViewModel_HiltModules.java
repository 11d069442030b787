/*
 * Registers FootprintFollowViewModel with Hilt's view-model lookup through two map entries keyed
 * by the view-model class. BindsModule adds the instance binding to the view-model map. KeyModule
 * adds the same key, with a true marker, to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FootprintFollowViewModel_HiltModules {
  private FootprintFollowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FootprintFollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FootprintFollowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FootprintFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the key holds the meaning.
      return true;
    }
  }
}
