/*
 * Registers ShopsViewModel in Hilt's view model multibindings under a lazy class key. BindsModule
 * puts the injected ShopsViewModel into the map bound as ViewModel. KeyModule puts the same class
 * key, mapped to the constant true, into the key-set map, so the two entries must name the same
 * class.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopsViewModel_HiltModules {
  private ShopsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
