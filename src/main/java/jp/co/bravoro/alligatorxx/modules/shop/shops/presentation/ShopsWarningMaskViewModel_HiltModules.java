/*
 * Registers ShopsWarningMaskViewModel in Hilt's view model multibindings under a lazy class key.
 * BindsModule maps that key to the injected instance, exposed as ViewModel. KeyModule adds the
 * same key, with the constant value true, to the key-set map, so both entries must name the same
 * class.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopsWarningMaskViewModel_HiltModules {
  private ShopsWarningMaskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopsWarningMaskViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopsWarningMaskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopsWarningMaskViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
