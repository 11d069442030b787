/*
 * Registers FavoriteFollowerViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule binds the class into the ViewModel map under its class key, and KeyModule adds that
 * same class key to the key set with the value true.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteFollowerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteFollowerViewModel vm);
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
      return true;
    }
  }
}
