/*
 * Registers ShopCouponsViewModel with Hilt's view-model lookup in two steps. BindsModule puts the
 * instance into the ViewModel binding map under its class key. KeyModule adds the same class key
 * to the Hilt view-model key set.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopCouponsViewModel_HiltModules {
  private ShopCouponsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopCouponsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
