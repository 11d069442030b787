/*
 * Registers LikeFollowViewModel with Hilt by adding it to the class-keyed ViewModel map and adding
 * its class to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.like;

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
public final class LikeFollowViewModel_HiltModules {
  private LikeFollowViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected LikeFollowViewModel as a ViewModel under its own class key, so Hilt's
     * view model factory can look it up by class.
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

    /**
     * The returned true carries no data; the entry's presence under the LikeFollowViewModel key is
     * what Hilt checks.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LikeFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
