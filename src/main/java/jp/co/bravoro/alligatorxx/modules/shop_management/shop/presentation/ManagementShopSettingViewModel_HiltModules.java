/*
 * Registers ManagementShopSettingViewModel with Hilt's ViewModel maps. BindsModule puts the
 * instance into the map keyed by its class, and KeyModule adds that class to the key set with the
 * value true.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementShopSettingViewModel_HiltModules {
  /**
   * Private so the class only groups the two modules and is never instantiated.
   */
  private ManagementShopSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
