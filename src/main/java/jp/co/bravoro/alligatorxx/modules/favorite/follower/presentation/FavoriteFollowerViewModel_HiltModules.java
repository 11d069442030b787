/*
 * Registers FavoriteFollowerViewModel with Hilt's view-model map through two Dagger modules.
 * KeyModule adds the class key to the key set, and BindsModule maps the same class key to the view
 * model, typed as ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteFollowerViewModel_HiltModules {
  private FavoriteFollowerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteFollowerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true. Only the presence of the class key in the set carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteFollowerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteFollowerViewModel vm);
  }
}
