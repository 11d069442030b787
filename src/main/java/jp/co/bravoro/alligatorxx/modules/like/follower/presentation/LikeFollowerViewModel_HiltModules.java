/*
 * Registers LikeFollowerViewModel with Hilt's ViewModel support through two Dagger modules keyed
 * by the same class. BindsModule adds the ViewModel itself to the map marked @HiltViewModelMap.
 * KeyModule adds a true flag to the key-set map, so the ViewModel's class appears among the keys
 * Hilt checks.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikeFollowerViewModel_HiltModules {
  private LikeFollowerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LikeFollowerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LikeFollowerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LikeFollowerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
