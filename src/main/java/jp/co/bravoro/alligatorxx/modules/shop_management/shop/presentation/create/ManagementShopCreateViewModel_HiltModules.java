/*
 * Registers ManagementShopCreateViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule puts the ViewModel into the multibound ViewModel map under its class key, and
 * KeyModule adds the same class key to a key set with the value true.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementShopCreateViewModel_HiltModules {
  /**
   * The private constructor keeps the holder class from being instantiated; only its nested
   * modules are used.
   */
  private ManagementShopCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopCreateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopCreateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopCreateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
