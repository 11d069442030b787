/*
 * Registers FootprintFollowerViewModel with Hilt's view-model maps. BindsModule puts the instance
 * binding into the map keyed by the class. KeyModule adds the same class key to the key set that
 * marks the view model as injectable.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FootprintFollowerViewModel_HiltModules {
  private FootprintFollowerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FootprintFollowerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FootprintFollowerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FootprintFollowerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is the constant true.
      return true;
    }
  }
}
