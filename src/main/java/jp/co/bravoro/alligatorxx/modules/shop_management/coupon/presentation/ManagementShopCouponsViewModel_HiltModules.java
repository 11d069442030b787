/*
 * Registers ManagementShopCouponsViewModel in Hilt's view-model maps. BindsModule puts the view
 * model binding under its class key. KeyModule adds the same key to the key set, which marks this
 * view model as available.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementShopCouponsViewModel_HiltModules  {
  /**
   * The private constructor means this class only groups the two modules.
   */
  private ManagementShopCouponsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopCouponsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
