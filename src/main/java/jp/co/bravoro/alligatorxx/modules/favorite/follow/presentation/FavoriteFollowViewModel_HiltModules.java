/*
 * Registers FavoriteFollowViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the class key to the concrete view model as a ViewModel, and KeyModule adds the
 * same class key to Hilt's key set.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteFollowViewModel_HiltModules {
  private FavoriteFollowViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteFollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteFollowViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteFollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters, and the value returned for it is always
      // true.
      return true;
    }
  }
}
