/*
 * Registers LikeFollowViewModel with Hilt through two Dagger modules keyed by its class:
 * BindsModule adds it to the ViewModel map, and KeyModule adds the same key to the key set with
 * the value true.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikeFollowViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, so this class only groups the nested modules.
   */
  private LikeFollowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under the ViewModel type, so a lookup by its class key returns a
     * LikeFollowViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LikeFollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LikeFollowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LikeFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
