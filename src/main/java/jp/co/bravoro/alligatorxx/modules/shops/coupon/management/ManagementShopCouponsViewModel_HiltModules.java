/*
 * Registers ManagementShopCouponsViewModel with Hilt's ViewModel support through two Dagger
 * modules. BindsModule adds the view model to the map of ViewModels. KeyModule adds an entry for
 * the same class to the key set. Both use the same lazy class key, so renaming or moving the view
 * model class keeps the two entries in step.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementShopCouponsViewModel_HiltModules {
  /**
   * The constructor is private so the outer class cannot be instantiated; it only groups the two
   * modules.
   */
  private ManagementShopCouponsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopCouponsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This always returns true. The entry contributes its class key to the key set.
      return true;
    }
  }
}
